/*
 * Empty subclass of JPush's JCommonService that adds no behavior of its own.
 */
package com.ralbevex.eConnect.module.push;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
