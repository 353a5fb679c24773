/*
 * Posts a sign_networkState SignEvent on RxBus for every broadcast it receives, without reading
 * the intent's action or extras.
 */
package com.ralbevex.eConnect.module.receiver;

import bus.RxBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;

public class NetWorkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        RxBus.getDefault().post(new SignEvent("sign_networkState"));
    }

}
