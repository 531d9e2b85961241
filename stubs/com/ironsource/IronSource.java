// Stand-in for the ad network's SDK: it keeps the loaded instance ids.
package com.ironsource;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class IronSource {
    private static final Set<String> loaded = new HashSet<>();

    public static boolean init(Context context, String appKey) {
        return !appKey.isEmpty();
    }

    public static boolean load(Activity activity, String instanceId) {
        if (instanceId.isEmpty()) {
            return false;
        }
        loaded.add(instanceId);
        return true;
    }

    public static boolean show(String instanceId) {
        return loaded.remove(instanceId);
    }
}
