/* Stand-in for MVPArms (com.jess.arms, not served by any registry): the app graph that MVPArms
 * generates from its AppModule/ClientModule, written by hand. One OkHttpClient (with the given
 * interceptors), one Retrofit on the base URL (Gson converter, RxJava2 call adapter), Retrofit
 * services cached per interface, one Gson, one ImageLoader (Glide) and one AppManager. */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;
    private final ImageLoader imageLoader;
    private final AppManager appManager;

    private DaggerAppComponent(Builder builder) {
        this.application = builder.application;
        this.gson = new Gson();
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Interceptor interceptor : builder.interceptors) {
            client.addInterceptor(interceptor);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        this.repositoryManager = new RepositoryManager(retrofit);
        this.imageLoader = new ImageLoader();
        // The process's AppManager, tracking this Application's activities from here on.
        this.appManager = AppManager.getAppManager().init(application);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    public static final class Builder {
        private Application application;
        private String baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Adds an application interceptor to the shared OkHttpClient; may be called more than once.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        /**
         * Application and base URL must have been set.
         */
        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            if (baseUrl == null) {
                throw new IllegalStateException("baseUrl must be set");
            }
            return new DaggerAppComponent(this);
        }
    }

    /**
     * Creates each Retrofit service once and then hands out the same instance.
     */
    private static final class RepositoryManager implements IRepositoryManager {
        private final Retrofit retrofit;
        private final Map<Class<?>, Object> services = new HashMap<>();

        RepositoryManager(Retrofit retrofit) {
            this.retrofit = retrofit;
        }

        @Override
        public synchronized <T> T obtainRetrofitService(Class<T> service) {
            Object instance = services.get(service);
            if (instance == null) {
                instance = retrofit.create(service);
                services.put(service, instance);
            }
            return service.cast(instance);
        }
    }
}
