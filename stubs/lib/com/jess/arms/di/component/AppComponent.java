/* Stand-in for MVPArms (com.jess.arms, not served by any registry): the app-wide graph that every
 * screen component depends on. Built by DaggerAppComponent. */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    Gson gson();

    ImageLoader imageLoader();

    AppManager appManager();
}
