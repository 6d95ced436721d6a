// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls. It draws nothing;
// map objects are kept in plain lists; clustering groups nothing and makes no clusters.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider

open class MapObject {
    var userData: Any? = null
}

class PlacemarkMapObject(var geometry: Point) : MapObject() {
    var view: ViewProvider? = null
        private set

    fun setView(view: ViewProvider) { this.view = view }
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

fun interface ClusterTapListener {
    fun onClusterTap(cluster: Cluster): Boolean
}

fun interface ClusterListener {
    fun onClusterAdded(cluster: Cluster)
}

class Cluster(val appearance: PlacemarkMapObject, val placemarks: List<PlacemarkMapObject>) {
    val tapListeners = mutableListOf<ClusterTapListener>()
    fun addClusterTapListener(listener: ClusterTapListener) { tapListeners += listener }
}

class MapObjectCollection {
    val collections = mutableListOf<ClusterizedPlacemarkCollection>()
    val tapListeners = mutableListOf<MapObjectTapListener>()
    val placemarks = mutableListOf<PlacemarkMapObject>()

    fun addPlacemark(point: Point, image: ImageProvider): PlacemarkMapObject = PlacemarkMapObject(point).also { placemarks += it }
    fun clear() { collections.clear(); placemarks.clear() }

    fun addClusterizedPlacemarkCollection(listener: ClusterListener): ClusterizedPlacemarkCollection =
        ClusterizedPlacemarkCollection(listener).also { collections += it }
    fun addTapListener(listener: MapObjectTapListener) { tapListeners += listener }
}

class ClusterizedPlacemarkCollection(val listener: ClusterListener) {
    val placemarks = mutableListOf<PlacemarkMapObject>()

    fun addEmptyPlacemarks(points: List<Point>): List<PlacemarkMapObject> = points.map { PlacemarkMapObject(it) }.also { placemarks += it }
    fun clear() = placemarks.clear()

    /** No rendering, so no clusters are formed: every placemark stays on its own. */
    fun clusterPlacemarks(clusterRadius: Double, minZoom: Int) {}
}
