/*
 * Activity-scoped model for the user help contract that adds no data operations. It only keeps
 * injected Gson and Application references, which are set after construction and dropped on
 * destroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.UserHelpContract;

import javax.inject.Inject;

@ActivityScope
public class UserHelpModel extends BaseModel implements UserHelpContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserHelpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Both fields are cleared after the base teardown, so a destroyed model keeps no reference to
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
