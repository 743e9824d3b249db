/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): FlowConfig and
 * FlowConfig.Builder. Carries only the application context that FlowManager.init needs. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public final class FlowConfig {

    private final Context context;

    FlowConfig(Builder builder) {
        this.context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {

        final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
