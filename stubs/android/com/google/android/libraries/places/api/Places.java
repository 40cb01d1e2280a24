// Stand-in for the Places SDK (com.google.android.libraries.places), which is not served at a usable version: keeps the key and locale given at initialisation.
package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

public final class Places {
    private static Context context;
    private static String apiKey;
    private static Locale locale;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey, Locale locale) {
        if (context == null || apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("Places needs a context and an API key");
        }
        Places.context = context.getApplicationContext();
        Places.apiKey = apiKey;
        Places.locale = locale != null ? locale : Locale.getDefault();
    }

    public static synchronized boolean isInitialized() {
        return context != null;
    }

    /** Locale given to initialize, used for the place look-ups. */
    public static synchronized Locale getLocale() {
        return locale != null ? locale : Locale.getDefault();
    }
}
