// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls. It draws nothing;
// a Point is a latitude/longitude pair.
package com.yandex.mapkit.geometry

data class Point(val latitude: Double, val longitude: Double)
