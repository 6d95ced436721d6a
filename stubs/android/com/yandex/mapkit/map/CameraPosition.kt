// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls. It draws nothing;
// the camera position is kept as given.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

data class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)
