/*
 * Parcelable request body holding a non-null bonuses integer, serialized by Moshi.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class WriteOffBonusesBody(val bonuses: Int) : Parcelable
