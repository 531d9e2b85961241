/*
 * One shared enum instance passes the app key to IronSource.init, reports success or failure to
 * the listener, and keeps the result in a public flag that callers can read or reset.
 */
package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.content.Context;

import com.ironsource.IronSource;

/**
 * Initializes IronSource once for all ads.
 */
public enum IronSourceInitializer {
    INSTANCE;

    public boolean initialized;

    public interface Listener {
        void onInitialized();

        void onInitializationFailed(String message);
    }

    public void initialize(Context context, AdData adData, Listener listener) {
        // Assigned on every call, so a later failed call clears an earlier success.
        initialized = IronSource.init(context, adData.appKey);
        if (initialized) {
            listener.onInitialized();
        } else {
            listener.onInitializationFailed("IronSource refused app key " + adData.appKey);
        }
    }
}
