/*
 * Holds a required login and password string pair, serialisable by Moshi and Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LoginPasswordBody(val login: String, val password: String) : Parcelable
