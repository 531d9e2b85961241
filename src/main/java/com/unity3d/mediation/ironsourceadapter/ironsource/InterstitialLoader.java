package com.unity3d.mediation.ironsourceadapter.ironsource;

/**
 * Loads and shows IronSource interstitial ads.
 */
public interface InterstitialLoader {
}
