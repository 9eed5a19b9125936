/*
 * Subclass of the JPush JCommonService that adds nothing, so all its behavior is inherited.
 */
package com.rw.mango.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
