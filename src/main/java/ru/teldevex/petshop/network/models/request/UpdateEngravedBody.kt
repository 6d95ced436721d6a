/*
 * Parcelable request body carrying a list of strings, serialized by Moshi.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class UpdateEngravedBody(val lines: List<String>) : Parcelable
