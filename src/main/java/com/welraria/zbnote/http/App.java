package com.welraria.zbnote.http;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.welraria.zbnote.R;
import com.welraria.zbnote.functionkey.ZBSpecialPageUtil;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application. onCreate builds the MVPArms AppComponent (Retrofit on the notes server; every
 * request without an Authorization header gets the saved login token), opens the DBFlow database,
 * then starts the pen manager and the colour-page task. The title bars' back button (rl_back)
 * goes back on every screen: set once the screen has started, it replaces the screen's own
 * binding, which some screens (e.g. InterfileActivity, SearchResultActivity) bind without handling.
 */
public class App extends Application implements com.jess.arms.base.App {
    private static App instance;
    private AppComponent mAppComponent;
    private HttpProxyCacheServer proxy;

    public static App getInstance() {
        return instance;
    }

    /**
     * The video cache proxy, made on first use.
     */
    public static HttpProxyCacheServer getProxy() {
        App app = instance;
        return app.proxy == null ? (app.proxy = new HttpProxyCacheServer(app)) : app.proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .baseUrl("https://www.pennotes.example/")
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String token = SharedPerferenceUtil.getData(App.this, "token", "") + "";
                        if (!TextUtils.isEmpty(token) && request.header("Authorization") == null) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(final Activity activity) {
                View back = activity.findViewById(R.id.rl_back);
                if (back != null) {
                    back.setOnClickListener(v -> activity.onBackPressed());
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        FlowManager.init(new FlowConfig.Builder(this).build());
        Utils.init(this);
        // Both read App.getInstance() and the AppComponent, so they come last.
        BluePenManager.getInstance().init();
        ZBSpecialPageUtil.beginTask();
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
