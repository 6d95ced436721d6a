package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import v7.JsonClass

/**
 * Single required integer field; JSON null or absence both fail parsing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal data class SetPaymentTypeBody(
    val paymentTypeId: Int
) : Parcelable
