/*
 * Fragment-scoped model for the first connection step. It has no request methods and only holds
 * the repository manager through BaseModel, plus field-injected Gson and Application references
 * that onDestroy clears.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.ConnectStepOneContract;

import javax.inject.Inject;

@FragmentScope
public class ConnectStepOneModel extends BaseModel implements ConnectStepOneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConnectStepOneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup runs first; after that, both injected fields are null, and code using them
     * after destruction would fail.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
