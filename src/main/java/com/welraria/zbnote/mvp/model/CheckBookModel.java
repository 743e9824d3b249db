/*
 * Activity-scoped model for CheckBookContract that defines no requests. It holds an injected Gson
 * and Application alongside the repository manager handed to BaseModel.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.CheckBookContract;

import javax.inject.Inject;

@ActivityScope
public class CheckBookModel extends BaseModel implements CheckBookContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CheckBookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled only after super.onDestroy has run, leaving both fields empty for any later read.
        this.mGson = null;
        this.mApplication = null;
    }

}
