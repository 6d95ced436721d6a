/*
 * Stand-in for Yandex MapKit's com.yandex.mapkit.MapKitFactory (the library is served by no public
 * registry). Only the members the app calls: setApiKey, initialize, getInstance. It keeps the key
 * and one MapKit instance; nothing is drawn or fetched.
 */
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
        if (apiKey == null) {
            throw new AssertionError("MapKitFactory.setApiKey must be called before initialize");
        }
        getInstance();
    }

    public static synchronized MapKit getInstance() {
        if (instance == null) {
            instance = new MapKit();
        }
        return instance;
    }
}
