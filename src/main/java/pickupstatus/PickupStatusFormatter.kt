package pickupstatus

import app.pickup4.OrderPickupInfo
import geo.GeoPoint

object PickupStatusFormatter {
    /** Where a pickup point is on the map (its info's lat/lng); null while either is unknown (toPickupItems drops it). */
    fun coordinates(pickup: OrderPickupInfo): GeoPoint? {
        val lat = pickup.baseInfo.lat
        val lng = pickup.baseInfo.lng
        return if (lat != null && lng != null) GeoPoint(lat, lng) else null
    }
}
