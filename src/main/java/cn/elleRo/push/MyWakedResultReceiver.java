/*
 * Subclasses JPush's WakedResultReceiver without overriding anything, so it behaves exactly as its
 * parent.
 */
package cn.elleRo.push;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {
}
