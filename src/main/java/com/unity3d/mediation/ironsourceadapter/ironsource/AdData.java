package com.unity3d.mediation.ironsourceadapter.ironsource;

/**
 * The app key and ad identifier that the mediation SDK gives an ad.
 */
public final class AdData {
    public final String appKey;
    public final String adIdentifier;

    public AdData(String appKey, String adIdentifier) {
        this.appKey = appKey;
        this.adIdentifier = adIdentifier;
    }
}
