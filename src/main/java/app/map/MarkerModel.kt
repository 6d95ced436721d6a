/*
 * Describes a map marker to show: its GeoPoint position and its icon image.
 */
package app.map

import com.yandex.runtime.image.ImageProvider
import geo.GeoPoint

sealed class MarkerModel {
    class ShowMarker(val coordinates: GeoPoint, val icon: ImageProvider) : MarkerModel()
}
