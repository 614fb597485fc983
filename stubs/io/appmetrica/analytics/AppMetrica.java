// Stand-in for the AppMetrica analytics SDK, which no registry here serves: only the members this app calls.
// activate remembers the config; nothing is sent anywhere.
package io.appmetrica.analytics;

import android.content.Context;

public class AppMetrica {
    private static AppMetricaConfig activeConfig;

    public static void activate(Context context, AppMetricaConfig config) {
        activeConfig = config;
    }
}
