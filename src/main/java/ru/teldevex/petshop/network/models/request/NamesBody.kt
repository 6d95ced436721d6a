/*
 * Holds a first and last name; Moshi serializes it and @Parcelize makes it Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NamesBody(
    val firstName: String,
    val lastName: String,
) : Parcelable
