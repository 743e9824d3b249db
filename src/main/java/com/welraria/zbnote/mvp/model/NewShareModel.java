/*
 * Activity-scoped model that passes the repository manager to BaseModel and gets a Gson and an
 * Application by field injection. It declares no request methods of its own.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.NewShareContract;

import javax.inject.Inject;

@ActivityScope
public class NewShareModel extends BaseModel implements NewShareContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NewShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then both injected references are cleared, so any use
        // of mGson or mApplication after onDestroy meets null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
