/*
 * Fragment-scoped model for BookContract with no requests of its own. It keeps an injected Gson
 * and Application alongside the repository manager given to BaseModel.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.BookContract;

import javax.inject.Inject;

@FragmentScope
public class BookModel extends BaseModel implements BookContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after the base teardown, so any read after onDestroy would see
        // null.
        this.mGson = null;
        this.mApplication = null;
    }

}
