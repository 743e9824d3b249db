/*
 * Fragment-scoped model with no data calls of its own; it passes the repository manager to
 * BaseModel and keeps injected Gson and Application fields until destroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.ConnectStepThreeContract;

import javax.inject.Inject;

@FragmentScope
public class ConnectStepThreeModel extends BaseModel implements ConnectStepThreeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConnectStepThreeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the model holds no references once its screen is
        // gone.
        this.mGson = null;
        this.mApplication = null;
    }
}
