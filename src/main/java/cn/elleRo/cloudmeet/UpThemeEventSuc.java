/*
 * Class with only an empty constructor, so instances carry no data.
 */
package cn.elleRo.cloudmeet;

public class UpThemeEventSuc {
    public UpThemeEventSuc() {

    }
}
