/*
 * View model for the push settings screen; it adds nothing beyond binding DataRepository through
 * BaseVM.
 */
package com.ralbevex.eConnect.pages.setting.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralbevex.eConnect.pages.base.BaseVM;

import app.data.repository.DataRepository;

public class PushSettingManagerVM extends BaseVM<DataRepository> {
    public PushSettingManagerVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }
}
