/*
 * Each instance becomes a placemark's user data: one pickup point with its carrier, flags and
 * optional tariff.
 */
package ui.map.clusters

import com.yandex.mapkit.geometry.Point
import checkout.model.Carrier

data class PickupPlacemarkItem(
    val point: Point,
    val id: Int,
    val hasGrooming: Boolean,
    val carrier: Carrier,
    val hasVetCabinet: Boolean,
    val vetLicense: Boolean,
    val tariff: Int?
)
