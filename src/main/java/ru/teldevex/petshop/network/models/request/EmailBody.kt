package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * A single required email with no default, parsed by the generated adapter.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EmailBody(
    val email: String
) : Parcelable
