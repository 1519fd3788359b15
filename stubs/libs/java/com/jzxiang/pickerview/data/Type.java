// Stand-in for TimePickerDialog's wheel sets (the library is not served by any reachable
// registry). ALL = year, month, day, hour and minute.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}
