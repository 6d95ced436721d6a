/*
 * Holds one delivery address decoded from JSON. The id, postal code, city, region, street, house
 * number, uid and coordinates are non-null, while the house case, apartment, comment, floor,
 * entrance, intercom and order type may be null. The coordinates are stored as strings.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class DeliveryAddressResponse(
    val houseCase: String?,
    val id: Int,
    val cityName: String,
    val region: String,
    val street: String,
    val houseNumber: String,
    val apartment: String?,
    val comment: String?,
    val floor: String?,
    val entrance: String?,
    val intercom: String?,
    val postalCode: Int,
    val uid: String,
    val latitude: String,
    val longitude: String,
    val orderType: LegacyOrderType?
) : Parcelable
