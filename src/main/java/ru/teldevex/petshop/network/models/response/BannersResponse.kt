/*
 * A banner: image is required, while entityType and entityData, a list of targets, may be null; it
 * is Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.BannerEntityType

@JsonClass(generateAdapter = true)
@Parcelize
data class BannersResponse(
    val image: String,
    val entityType: BannerEntityType?,
    val entityData: List<BannerEntityDataResponse>?
) : Parcelable
