/*
 * JCommonService subclass adding no behaviour; all handling comes from the JPush superclass.
 */
package com.evrimex.oldsmartmedicinebox.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
