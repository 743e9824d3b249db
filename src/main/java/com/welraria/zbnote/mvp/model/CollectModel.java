/*
 * Fragment-scoped model for the collect screen. It defines no request methods of its own and only
 * keeps the repository manager through BaseModel, plus injected Gson and Application references.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.CollectContract;

import javax.inject.Inject;

@FragmentScope
public class CollectModel extends BaseModel implements CollectContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup, then nulls both injected fields so that a destroyed model keeps no
     * Application reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
