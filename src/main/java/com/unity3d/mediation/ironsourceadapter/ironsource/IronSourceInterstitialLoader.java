/*
 * Loads and shows one IronSource interstitial, turning the boolean results of IronSource.load and
 * IronSource.show into mediation listener callbacks. Both callbacks run on the calling thread.
 * show uses the id stored by the last load, so it is null until load has run.
 */
package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.app.Activity;

import com.ironsource.IronSource;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

/**
 * Loads and shows an interstitial ad through IronSource.
 */
public final class IronSourceInterstitialLoader implements InterstitialLoader {
    private String instanceId;

    public void load(Activity activity, IMediationInterstitialLoadListener loadListener, String instanceId) {
        this.instanceId = instanceId;
        if (IronSource.load(activity, instanceId)) {
            loadListener.onLoaded();
        } else {
            // Any false result from IronSource.load is reported as AD_NETWORK_ERROR, with the
            // requested id at the end of the message.
            loadListener.onFailed(AdapterLoadError.AD_NETWORK_ERROR, "No ad for instance " + instanceId);
        }
    }

    public void show(IMediationInterstitialShowListener showListener) {
        if (IronSource.show(instanceId)) {
            // On success, shown and then closed are reported at once.
            showListener.onShown();
            showListener.onClosed();
        } else {
            showListener.onFailed("No ad loaded for instance " + instanceId);
        }
    }
}
