package checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Coordinates are always required. cityId may be null while the other text fields stay non-null.
 */
@Parcelize
data class Address(
    val cityId: Int?,
    val lat: Double,
    val lng: Double,
    val region: String,
    val city: String,
    val street: String,
) : Parcelable {
    /** The address as one line (a My orders pickup row's link): the city, then the street. */
    val fullAddress: String get() = "$city, $street"
}
