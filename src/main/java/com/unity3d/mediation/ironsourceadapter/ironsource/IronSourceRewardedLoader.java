/*
 * Follows the same flow as the interstitial loader, but for rewarded ads. load stores the instance
 * id and turns the IronSource.load result into loaded or AD_NETWORK_ERROR. show plays the stored
 * id, which is null until load has run.
 */
package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.app.Activity;

import com.ironsource.IronSource;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

/**
 * Loads and shows a rewarded ad through IronSource.
 */
public final class IronSourceRewardedLoader implements RewardedLoader {
    private String instanceId;

    public void load(Activity activity, IMediationRewardedLoadListener loadListener, String instanceId) {
        this.instanceId = instanceId;
        if (IronSource.load(activity, instanceId)) {
            loadListener.onLoaded();
        } else {
            loadListener.onFailed(AdapterLoadError.AD_NETWORK_ERROR, "No ad for instance " + instanceId);
        }
    }

    public void show(IMediationRewardedShowListener showListener) {
        if (IronSource.show(instanceId)) {
            // A successful show reports shown, rewarded and closed one after another, so the user
            // is reported as rewarded whenever IronSource.show returns true.
            showListener.onShown();
            showListener.onUserRewarded();
            showListener.onClosed();
        } else {
            showListener.onFailed("No ad loaded for instance " + instanceId);
        }
    }
}
