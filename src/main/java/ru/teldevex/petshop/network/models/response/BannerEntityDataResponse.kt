/*
 * A banner target reference: id and name may both be null, and it is Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BannerEntityDataResponse(
    val id: Int?,
    val name: String?
) : Parcelable
