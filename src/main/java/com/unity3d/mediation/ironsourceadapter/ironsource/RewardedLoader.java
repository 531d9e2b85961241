package com.unity3d.mediation.ironsourceadapter.ironsource;

/**
 * Loads and shows IronSource rewarded ads.
 */
public interface RewardedLoader {
}
