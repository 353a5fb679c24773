// Replacement for the JPush client (not served): the service the app subclasses for the client (action
// cn.jiguang.user.service.action); the client here needs no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
