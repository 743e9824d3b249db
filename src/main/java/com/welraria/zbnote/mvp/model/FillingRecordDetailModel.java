/*
 * Activity-scoped model for FillingRecordDetailContract that keeps the inherited repository
 * manager plus an injected Gson and Application; it declares no data requests of its own.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.FillingRecordDetailContract;

import javax.inject.Inject;

@ActivityScope
public class FillingRecordDetailModel extends BaseModel implements FillingRecordDetailContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FillingRecordDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup, so both fields read as null once the model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
