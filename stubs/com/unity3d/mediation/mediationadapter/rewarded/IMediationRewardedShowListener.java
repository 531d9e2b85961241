// Stand-in for the mediation SDK's API.
package com.unity3d.mediation.mediationadapter.rewarded;

import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

public interface IMediationRewardedShowListener extends IMediationAdShowListener {
    void onUserRewarded();
}
