package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * A single required count, with no default, so the adapter rejects a body without it.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EditCartBody(
    val count: Int
) : Parcelable
