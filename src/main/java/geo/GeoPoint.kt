package geo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A point on the map in degrees (written from its callers: CityRepository, the use cases, the map screens). */
@Parcelize
data class GeoPoint(val latitude: Double, val longitude: Double) : Parcelable
