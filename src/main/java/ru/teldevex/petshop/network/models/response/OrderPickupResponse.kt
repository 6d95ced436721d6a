/*
 * Describes a pickup point attached to an order, read from JSON by Moshi and made Parcelable for
 * passing between Android components. Identity, title, name, carrier, storage duration, working
 * days and online-payment flag are required.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.PetshopPickupPointType
import com.squareup.moshi.JsonClass

/**
 * Every nullable property is optional in the JSON. Leaving one out yields null rather than a
 * parsing error.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrderPickupResponse(
    val deliveryId: Int,
    val hasGrooming: Boolean?,
    val id: Int,
    val title: String,
    val name: String,
    val carrier: CarrierResponse,
    val storageDuration: Int,
    val workingDays: List<WorkingDayResponse>,
    val hasOnlinePayment: Boolean,
    val phone: String?,
    val type: PetshopPickupPointType?,
    val code: String?,
    val address: AddressResponse?,
    val metro: MetroResponse?,
    val vetLicense: Boolean?,
    val hasVetCabinet: Boolean?,
    val photos: List<String>?,
    val hintComingDays: String?,
    val routeHint: String?
) : Parcelable
