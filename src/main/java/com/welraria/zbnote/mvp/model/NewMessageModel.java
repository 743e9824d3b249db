/*
 * Activity-scoped model with no request methods: it only holds the injected Gson and Application
 * and clears them in onDestroy after the base cleanup.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.NewMessageContract;

import javax.inject.Inject;

@ActivityScope
public class NewMessageModel extends BaseModel implements NewMessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NewMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing here reads these fields after they are cleared.
        this.mGson = null;
        this.mApplication = null;
    }
}
