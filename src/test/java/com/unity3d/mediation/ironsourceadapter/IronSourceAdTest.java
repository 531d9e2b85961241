/*
 * Drives the rewarded and interstitial ad classes through load and show, and acts as every
 * listener itself. Each callback appends a string to one list, and a test compares that list as
 * text. Each helper first logs the ad's source instance. JUnit creates a fresh instance for each
 * test, so the list starts empty every time.
 */
package com.unity3d.mediation.ironsourceadapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.ironsourceadapter.ironsource.AdData;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInitializer;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInterstitialLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedLoader;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the mediation SDK and records what the ads report.
 */
@RunWith(RobolectricTestRunner.class)
public class IronSourceAdTest implements IMediationRewardedLoadListener, IMediationRewardedShowListener,
        IMediationInterstitialLoadListener, IMediationInterstitialShowListener {
    private final List<String> events = new ArrayList<>();
    /**
     * Robolectric builds this activity but does not run its lifecycle; it only serves as an
     * Activity context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * The README's example.
     */
    @Test
    public void example() {
        // Reads the key and instance id from JVM system properties and only prints the events,
        // asserting nothing.
        AdData adData = new AdData(System.getProperty("appKey"), "example");
        rewarded(activity, System.getProperty("instanceId"), adData);
        interstitial(activity, System.getProperty("instanceId"), adData);
        System.out.println(events);
    }

    @Test
    public void rewardedAd() {
        // The initializer is a shared singleton, so the flag is reset to make the first ad in this
        // test go through initialization.
        IronSourceInitializer.INSTANCE.initialized = false;
        rewarded(activity, "r1", new AdData("", "bad key"));
        rewarded(activity, "r1", new AdData("key", "good key"));
        rewarded(activity, "r1", new AdData("", "initialized"));
        // The empty key fails initialization, so the loader never stores an id and the show that
        // follows reports null. The non-empty key runs the full sequence. The third ad keeps an
        // empty key yet loads, because the test expects initialization to be skipped once the flag
        // is true.
        assertEquals("[bad key, INITIALIZATION_FAILURE: IronSource refused app key , No ad loaded for instance null, "
                + "good key, loaded, shown, rewarded, closed, "
                + "initialized, loaded, shown, rewarded, closed]", events.toString());
    }

    @Test
    public void interstitialAd() {
        interstitial(activity.getApplicationContext(), "i1", new AdData("key", "app context"));
        interstitial(activity, "i1", new AdData("key", "activity"));
        interstitial(activity, "", new AdData("key", "no instance"));
        // The test expects the application context to be rejected before any load, which leaves
        // show with a null id. An empty instance id makes IronSource.load return false, and the
        // show message then ends in that empty id. Interstitials log no rewarded event.
        assertEquals("[app context, ADAPTER_PARAM_FAILURE: IronSource requires an activity context for its ad load "
                + "operation, No ad loaded for instance null, activity, loaded, shown, closed, "
                + "no instance, AD_NETWORK_ERROR: No ad for instance , No ad loaded for instance ]", events.toString());
    }

    private void rewarded(Context context, String instanceId, AdData adData) {
        IronSourceRewardedAd ad = new IronSourceRewardedAd(new androidx.appcompat.d(), context,
                new IronSourceRewardedLoader(), instanceId, adData);
        events.add(ad.getAdSourceInstance());
        ad.load(this);
        ad.show(context, this);
    }

    private void interstitial(Context context, String instanceId, AdData adData) {
        IronSourceInterstitialAd ad = new IronSourceInterstitialAd(new com.google.android.material.shape.e(), context,
                new IronSourceInterstitialLoader(), instanceId, adData);
        events.add(ad.getAdSourceInstance());
        ad.load(this);
        ad.show(context, this);
    }

    @Override
    public void onLoaded() {
        events.add("loaded");
    }

    /**
     * One method serves both the rewarded and interstitial load listeners, since both inherit this
     * signature. The error name prefixes the message, as in "AD_NETWORK_ERROR: No ad for instance
     * ".
     */
    @Override
    public void onFailed(AdapterLoadError error, String message) {
        events.add(error + ": " + message);
    }

    @Override
    public void onShown() {
        events.add("shown");
    }

    @Override
    public void onUserRewarded() {
        events.add("rewarded");
    }

    @Override
    public void onClosed() {
        events.add("closed");
    }

    /**
     * Show failures carry no error code, so only the message is logged.
     */
    @Override
    public void onFailed(String message) {
        events.add(message);
    }
}
