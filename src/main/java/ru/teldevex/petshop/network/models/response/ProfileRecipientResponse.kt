/*
 * Recipient entry of a profile response, decoded from JSON by Moshi and passable as a Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import com.squareup.moshi.JsonClass

/**
 * The JSON adapter enforces non-null firstName, phone and id; lastName, email and orderType may be
 * absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileRecipientResponse(
    val firstName: String,
    val lastName: String?,
    val phone: String,
    val email: String?,
    val id: Int,
    val orderType: LegacyOrderType?,
) : Parcelable
