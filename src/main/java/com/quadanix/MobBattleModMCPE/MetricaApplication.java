/*
 * Turns on AppMetrica analytics when the application process starts, using the API key stored in a
 * string resource.
 */
package com.quadanix.MobBattleModMCPE;

import android.app.Application;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

public class MetricaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder(getString(R.string.jckafd6romcinjg)).build();
        AppMetrica.activate(getApplicationContext(), config);
    }

}
