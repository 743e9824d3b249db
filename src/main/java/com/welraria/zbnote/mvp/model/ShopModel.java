/*
 * Model for ShopContract, marked with fragment scope, that adds no data calls of its own. It holds
 * an injected Gson and Application and clears both in onDestroy after the base cleanup.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.ShopContract;

import javax.inject.Inject;

@FragmentScope
public class ShopModel extends BaseModel implements ShopContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Both fields are null once this returns, so the model must not be reused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
