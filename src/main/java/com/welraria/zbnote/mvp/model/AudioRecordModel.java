/*
 * Activity-scoped model for AudioRecordContract that adds no requests of its own. Besides the
 * repository manager passed to BaseModel, it keeps an injected Gson and Application.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.AudioRecordContract;

import javax.inject.Inject;

@ActivityScope
public class AudioRecordModel extends BaseModel implements AudioRecordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AudioRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are cleared after the base teardown has run, so any later read of them sees
        // null.
        this.mGson = null;
        this.mApplication = null;
    }
}
