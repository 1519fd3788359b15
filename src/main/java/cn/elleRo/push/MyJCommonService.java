/*
 * Subclasses JPush's JCommonService without adding or overriding anything, so it behaves exactly
 * as its parent.
 */
package cn.elleRo.push;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends  JCommonService {
}
