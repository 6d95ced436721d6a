/*
 * Stand-in for Yandex MapKit's com.yandex.mapkit.MapKit (the library is served by no public
 * registry). Only the members the app calls: onStart and onStop, which have nothing to start or
 * stop here, as no map is drawn.
 */
package com.yandex.mapkit;

public class MapKit {
    public void onStart() {
    }

    public void onStop() {
    }
}
