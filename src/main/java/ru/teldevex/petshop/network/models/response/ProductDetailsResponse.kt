/*
 * Holds one product's detail fields, parsed from JSON by a Moshi-generated adapter, and moves them
 * between Android components through a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel together form one wire format: both walk the fields in the same order,
 * so a change to one must be mirrored in the other. Nullable numbers, booleans and nested
 * parcelables are preceded by an int flag, 0 for null and 1 for present. Nullable strings and
 * string lists rely on the Parcel methods to encode null themselves. The nested badge, discount,
 * video and price-reason objects write themselves inline into the same parcel.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailsResponse(
    val id: Int,
    val price: Int,
    val oldPrice: Int?,
    val autoOrderPrice: Int?,
    val oldAutoOrderPrice: Int?,
    val bonuses: Int,
    val variantTitle: String,
    val accentColor: String?,
    val availableCount: Int,
    val cartProductId: Int?,
    val countInCart: Int?,
    val brandName: String,
    val badges: List<PromotionalBadgeResponse>?,
    val title: String,
    val thumbnails: List<String>,
    val discount: ProductDiscountResponse?,
    val description: String,
    val feedingRates: String?,
    val ingredients: String?,
    val video: VideoDetailsResponse?,
    val reducePriceReason: ReducePriceReasonResponse?,
    val images: List<String>?,
    val variantSubtitle: String?,
    val hasFavorites: Boolean,
    val vendorCode: String?,
    val link: String?,
    val availableExpress: Boolean?
) : Parcelable {

    /**
     * Returns 0 because none of the fields is a file descriptor that would need the special flag.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeInt(this.price)
        // Presence flag pattern: an oldPrice of 1290 writes 1 and then 1290, while null writes
        // only 0. The reader checks the flag before reading the value.
        if (this.oldPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.oldPrice)
        }
        if (this.autoOrderPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.autoOrderPrice)
        }
        if (this.oldAutoOrderPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.oldAutoOrderPrice)
        }
        dest.writeInt(this.bonuses)
        // Written without a flag, because the reader requires a non-null string here through !!.
        dest.writeString(this.variantTitle)
        dest.writeString(this.accentColor)
        dest.writeInt(this.availableCount)
        if (this.cartProductId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.cartProductId)
        }
        if (this.countInCart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.countInCart)
        }
        dest.writeString(this.brandName)
        // Badges are written as a flag, then the count, then each badge in turn. For two badges
        // the parcel holds 1, 2, badge, badge.
        if (this.badges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.badges.size)
            this.badges.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(this.title)
        // writeStringList stores the size before the items and encodes null itself, so images
        // further down needs no extra flag.
        dest.writeStringList(this.thumbnails)
        if (this.discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The discount writes its fields directly into this parcel, and the reader hands the
            // same position to ProductDiscountResponse.CREATOR.
            this.discount.writeToParcel(dest, flags)
        }
        dest.writeString(this.description)
        dest.writeString(this.feedingRates)
        dest.writeString(this.ingredients)
        if (this.video == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.video.writeToParcel(dest, flags)
        }
        if (this.reducePriceReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.reducePriceReason.writeToParcel(dest, flags)
        }
        dest.writeStringList(this.images)
        dest.writeString(this.variantSubtitle)
        // The boolean is stored as an int: 1 for true and 0 for false.
        dest.writeInt(if (this.hasFavorites) 1 else 0)
        dest.writeString(this.vendorCode)
        dest.writeString(this.link)
        if (this.availableExpress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // availableExpress has three states. Null is stored as 0 alone; otherwise 1 is
            // followed by 1 or 0 for the value.
            dest.writeInt(if (this.availableExpress) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailsResponse> = object :
            Parcelable.Creator<ProductDetailsResponse> {

            // Kotlin evaluates named arguments in the order they are written. This list must
            // therefore keep the field order of writeToParcel, so that each read lands on the
            // right value.
            override fun createFromParcel(parcel: Parcel): ProductDetailsResponse = ProductDetailsResponse(
                id = parcel.readInt(),
                price = parcel.readInt(),
                oldPrice = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                autoOrderPrice = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                oldAutoOrderPrice = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                bonuses = parcel.readInt(),
                variantTitle = parcel.readString()!!,
                accentColor = parcel.readString(),
                availableCount = parcel.readInt(),
                cartProductId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                countInCart = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                brandName = parcel.readString()!!,
                badges = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count read here drives the loop, and each pass consumes one badge from
                    // the parcel. Each item must therefore be read in the same format that
                    // PromotionalBadgeResponse writes.
                    val len = parcel.readInt()
                    val items = ArrayList<PromotionalBadgeResponse>(len)
                    while (items.size != len) {
                        items.add(parcelableCreator<PromotionalBadgeResponse>().createFromParcel(parcel))
                    }
                    items
                },
                title = parcel.readString()!!,
                thumbnails = parcel.createStringArrayList()!!,
                discount = if (parcel.readInt() == 0) {
                    null
                } else {
                    ProductDiscountResponse.CREATOR.createFromParcel(parcel)
                },
                description = parcel.readString()!!,
                feedingRates = parcel.readString(),
                ingredients = parcel.readString(),
                video = if (parcel.readInt() == 0) {
                    null
                } else {
                    VideoDetailsResponse.CREATOR.createFromParcel(parcel)
                },
                reducePriceReason = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ReducePriceReasonResponse>().createFromParcel(parcel)
                },
                images = parcel.createStringArrayList(),
                variantSubtitle = parcel.readString(),
                hasFavorites = if (parcel.readInt() == 0) {
                    false
                } else {
                    true
                },
                vendorCode = parcel.readString(),
                link = parcel.readString(),
                availableExpress = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The second int carries the value and is read only when the flag was
                    // non-zero.
                    parcel.readInt() != 0
                }
            )

            // Returns an array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<ProductDetailsResponse?> = arrayOfNulls(size)
        }
    }
}
