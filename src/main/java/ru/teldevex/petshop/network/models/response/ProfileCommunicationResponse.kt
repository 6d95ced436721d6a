/*
 * Carries a single integer lifetime read from JSON, parcelable between Android components.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileCommunicationResponse(val lifetime: Int) : Parcelable
