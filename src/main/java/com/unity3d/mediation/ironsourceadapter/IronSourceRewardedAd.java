/*
 * Adapts an IronSource rewarded ad to the mediation SDK's rewarded interface, following the same
 * load and show path as the interstitial adapter. load rejects a context that is not an Activity.
 * If the shared IronSourceInitializer has not been initialized, load starts initialization and
 * defers itself to RewardedInitializationListener. Otherwise it calls the loader, cast to
 * IronSourceRewardedLoader, with the Activity, listener and instanceId.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.ironsourceadapter.ironsource.AdData;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInitializer;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.RewardedLoader;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import java.util.Objects;

/**
 * IronSource-specific implementation of a rewarded ad operation.
 */
public final class IronSourceRewardedAd implements IMediationRewardedAd {
    /**
     * Used only in load's null check, where a null value throws NullPointerException.
     */
    public final androidx.appcompat.d ownerRef;
    public final Context context;
    public final RewardedLoader loader;
    /**
     * Handed to the loader's load call; show uses only the listener.
     */
    public final String instanceId;
    public final AdData adData;

    public IronSourceRewardedAd(@NonNull androidx.appcompat.d ownerRef, @NonNull Context context, @NonNull RewardedLoader loader,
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
        // The reported ad source instance comes from adData.adIdentifier, which may differ from
        // instanceId.
        return adData.adIdentifier;
    }

    @MainThread
    @Override
    public void load(@NonNull IMediationAdLoadListener adLoadListener) {
        // Requires a rewarded load listener; a listener of another type makes this cast throw
        // ClassCastException.
        final IMediationRewardedLoadListener loadListener = (IMediationRewardedLoadListener) adLoadListener;

        // Check if the context passed by the mediation SDK is an Activity.
        if (!(context instanceof Activity)) {
            // Reports a parameter failure instead of throwing, so the later cast of context to
            // Activity never sees a non-Activity.
            loadListener.onFailed(AdapterLoadError.ADAPTER_PARAM_FAILURE,
                    "IronSource requires an activity context for its ad load operation");
            return;
        }

        // A null ownerRef throws NullPointerException here, ahead of any initialization or load.
        Objects.requireNonNull(ownerRef);
        IronSourceInitializer initializer = IronSourceInitializer.INSTANCE;

        // Check if IronSource is initialized. If it's not, initialize it.
        if (!initializer.initialized) {
            // Passes the application context and returns; the actual load happens later, when
            // RewardedInitializationListener.onInitialized calls load again.
            initializer.initialize(context.getApplicationContext(), adData,
                    new RewardedInitializationListener(this, loadListener));
            return;
        }

        // Load the rewarded ad via the loader.
        ((IronSourceRewardedLoader) loader).load((Activity) context, loadListener, instanceId);
    }

    @MainThread
    @Override
    public void show(@NonNull Context activityContext, @NonNull IMediationAdShowListener adShowListener) {
        // Requires a rewarded show listener and an IronSourceRewardedLoader; show skips the
        // context and initialization checks that load performs.
        final IMediationRewardedShowListener showListener = (IMediationRewardedShowListener) adShowListener;

        ((IronSourceRewardedLoader) loader).show(showListener);
    }

    /**
     * Holds the ad and the load listener from the deferred load so the initialization outcome
     * reaches that same request.
     */
    private static final class RewardedInitializationListener implements IronSourceInitializer.Listener {
        private final IronSourceRewardedAd ad;
        private final IMediationRewardedLoadListener loadListener;

        RewardedInitializationListener(IronSourceRewardedAd ad, IMediationRewardedLoadListener loadListener) {
            this.ad = ad;
            this.loadListener = loadListener;
        }

        @Override
        public void onInitialized() {
            // Calls load again, which repeats the Activity and initialized checks before reaching
            // the loader.
            ad.load(loadListener);
        }

        @Override
        public void onInitializationFailed(String message) {
            // A failed initialization ends this load with INITIALIZATION_FAILURE and the given
            // message; the loader is never called.
            loadListener.onFailed(AdapterLoadError.INITIALIZATION_FAILURE, message);
        }
    }
}
