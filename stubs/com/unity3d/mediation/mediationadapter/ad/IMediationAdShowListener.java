// Stand-in for the mediation SDK's API.
package com.unity3d.mediation.mediationadapter.ad;

public interface IMediationAdShowListener {
    void onShown();

    void onClosed();

    void onFailed(String message);
}
