/*
 * Adapts an IronSource interstitial to the mediation SDK's interstitial interface. load first
 * rejects a non-Activity context through the listener. If the shared IronSourceInitializer
 * singleton reports it is not initialized, load starts initialization with the application context
 * and resumes the same load from the nested listener's success callback. Once initialized, loading
 * and showing are passed to the loader, cast to IronSourceInterstitialLoader.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.ironsourceadapter.ironsource.AdData;
import com.unity3d.mediation.ironsourceadapter.ironsource.InterstitialLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInitializer;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInterstitialLoader;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import java.util.Objects;

/**
 * IronSource-specific implementation of an interstitial ad operation.
 */
public final class IronSourceInterstitialAd implements IMediationInterstitialAd {
    /**
     * Not read by this class beyond the null check in load, which throws NullPointerException if
     * it is null.
     */
    public final com.google.android.material.shape.e ownerRef;
    public final Context context;
    public final InterstitialLoader loader;
    /**
     * Passed to the loader on each load attempt; show does not pass it.
     */
    public final String instanceId;
    public final AdData adData;

    public IronSourceInterstitialAd(@NonNull com.google.android.material.shape.e ownerRef, @NonNull Context context, @NonNull InterstitialLoader loader,
                                    @NonNull String instanceId, @NonNull AdData adData)
    {
        this.ownerRef = ownerRef;
        this.context = context;
        this.loader = loader;
        this.instanceId = instanceId;
        this.adData = adData;
    }

    @NonNull
    @Override
    public String getAdSourceInstance() {
        // Reports the identifier carried in adData, not instanceId, as the ad source instance.
        return adData.adIdentifier;
    }

    @MainThread
    @Override
    public void load(@NonNull IMediationAdLoadListener adLoadListener) {
        // The caller must supply an interstitial listener here; any other IMediationAdLoadListener
        // makes this cast throw ClassCastException.
        final IMediationInterstitialLoadListener loadListener = (IMediationInterstitialLoadListener) adLoadListener;

        // Check if the context passed by the mediation SDK is an Activity.
        if (!(context instanceof Activity)) {
            // Fails with a parameter error before IronSource is touched, because the loader call
            // at the end of load casts context to Activity.
            loadListener.onFailed(AdapterLoadError.ADAPTER_PARAM_FAILURE,
                    "IronSource requires an activity context for its ad load operation");
            return;
        }

        // Throws NullPointerException when ownerRef is null, so the load stops before
        // initialization starts.
        Objects.requireNonNull(ownerRef);
        IronSourceInitializer initializer = IronSourceInitializer.INSTANCE;

        // Check if IronSource is initialized. If it's not, initialize it.
        if (!initializer.initialized) {
            // Initialization gets the application context rather than the Activity, and this path
            // returns without loading; the load is retried from
            // InterstitialInitializationListener.onInitialized.
            initializer.initialize(context.getApplicationContext(), adData,
                    new InterstitialInitializationListener(this, loadListener));
            return;
        }

        // Load the interstitial ad via the loader.
        ((IronSourceInterstitialLoader) loader).load((Activity) context, loadListener, instanceId);
    }

    @MainThread
    @Override
    public void show(@NonNull Context activityContext, @NonNull IMediationAdShowListener adShowListener) {
        // Unlike load, show runs no Activity or initialization check and passes only the listener
        // to the loader, which must be an IronSourceInterstitialLoader or the cast throws.
        final IMediationInterstitialShowListener showListener = (IMediationInterstitialShowListener) adShowListener;

        ((IronSourceInterstitialLoader) loader).show(showListener);
    }

    /**
     * Carries the ad and its pending load listener across the asynchronous initialization so the
     * result can be routed back to that one load request.
     */
    private static final class InterstitialInitializationListener implements IronSourceInitializer.Listener {
        private final IronSourceInterstitialAd ad;
        private final IMediationInterstitialLoadListener loadListener;

        InterstitialInitializationListener(IronSourceInterstitialAd ad, IMediationInterstitialLoadListener loadListener) {
            this.ad = ad;
            this.loadListener = loadListener;
        }

        @Override
        public void onInitialized() {
            // Re-enters load, so the Activity and initialized checks run again before the loader
            // is called.
            ad.load(loadListener);
        }

        @Override
        public void onInitializationFailed(String message) {
            // Initialization errors reach the caller as INITIALIZATION_FAILURE with the supplied
            // message, and no load is attempted.
            loadListener.onFailed(AdapterLoadError.INITIALIZATION_FAILURE, message);
        }
    }
}
