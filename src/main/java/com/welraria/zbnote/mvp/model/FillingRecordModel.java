/*
 * Fragment-scoped model for FillingRecordContract that holds the inherited repository manager plus
 * an injected Gson and Application; it defines no request methods.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.mvp.contract.FillingRecordContract;

import javax.inject.Inject;

@FragmentScope
public class FillingRecordModel extends BaseModel implements FillingRecordContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FillingRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so later reads of these fields give null.
        this.mGson = null;
        this.mApplication = null;
    }
}
