/*
 * Activity-scoped model for the Test1 contract that adds no data operations. It only keeps
 * injected Gson and Application references, which are set after construction and dropped on
 * destroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.Test1Contract;

import javax.inject.Inject;

@ActivityScope
public class Test1Model extends BaseModel implements Test1Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Test1Model(IRepositoryManager repositoryManager) {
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
