/*
 * Holds one saved profile address parsed from JSON that can be passed between Android components
 * as a Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.LegacyOrderType

/**
 * The non-null parts are required: city, street, house, and every String except floor, entrance
 * and intercom. Region, area, settlement, block, flat and deleted may be null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileAddressResponse(
    val id: Int,
    val uuid: String,
    val orderType: LegacyOrderType,
    val comment: String,
    val formatedPsCityName: String,
    val region: AddressPartResponse?,
    val area: AddressPartResponse?,
    val city: AddressPartResponse,
    val settlement: AddressPartResponse?,
    val street: AddressPartResponse,
    val house: AddressPartResponse,
    val block: AddressPartResponse?,
    val flat: AddressPartResponse?,
    val floor: String?,
    val entrance: String?,
    val intercom: String?,
    val postalCode: Int,
    val latitude: String,
    val longitude: String,
    val fullAddress: String,
    val deleted: Boolean?,
) : Parcelable
