/*
 * Activity-scoped model with no request methods of its own; it takes the repository manager in its
 * constructor, receives Gson and Application by field injection, and clears both in onDestroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.NewPaintContract;

import javax.inject.Inject;

@ActivityScope
public class NewPaintModel extends BaseModel implements NewPaintContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NewPaintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields become null after the base cleanup, and nothing in this class reads them
        // afterwards.
        this.mGson = null;
        this.mApplication = null;
    }
}
