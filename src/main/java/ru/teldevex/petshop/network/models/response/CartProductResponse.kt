/*
 * Holds one cart product and lets it pass through an Android Parcel, using a hand-written
 * writeToParcel and a CREATOR that reads the fields back. A Parcel has no field names, so both
 * sides must handle the fields in exactly the same sequence; a single mismatch shifts every later
 * read. A nullable value is preceded by a 0/1 presence int, a list by a presence int and a size, a
 * nested object uses its own parcel code, and the enum is stored as its constant name.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.teldevex.petshop.network.models.type.CartProductType

@JsonClass(generateAdapter = true)
data class CartProductResponse(
    val productId: Int,
    val type: CartProductType,
    val canBeEngraved: Boolean,
    val engraving: EngravingResponse?,
    val autoOrderAvailable: Boolean,
    val autoOrderBonuses: Int?,
    val title: String,
    val thumbnails: List<String>,
    val id: Int,
    val price: Int,
    val bonuses: Int,
    val variantTitle: String,
    val availableCount: Int,
    val brandName: String,
    val discount: ProductDiscountResponse?,
    val variants: List<ProductBaseResponse>?,
    val currentVariantId: Int?,
    val oldPrice: Int?,
    val autoOrderPrice: Int?,
    val oldAutoOrderPrice: Int?,
    val accentColor: String?,
    val countInCart: Int?,
    val cartProductId: Int?,
    val badges: List<PromotionalBadgeResponse>?,
    val hasFavorites: Boolean,
    val isChanged: Boolean?
) : Parcelable {
    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productId)
        // The enum is stored by name, so reading it back works only while a constant with that
        // name still exists; otherwise valueOf throws IllegalArgumentException.
        dest.writeString(type.name)
        dest.writeInt(if (canBeEngraved) 1 else 0)
        // With the presence flag, null writes a single 0, and a value writes 1 followed by its
        // content. For example, autoOrderBonuses = 15 writes the ints 1, 15, and null writes just
        // 0.
        if (engraving == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            engraving.writeToParcel(dest, flags)
        }
        dest.writeInt(if (autoOrderAvailable) 1 else 0)
        if (autoOrderBonuses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(autoOrderBonuses)
        }
        dest.writeString(title)
        // thumbnails is non-null, so it gets no flag; writeStringList stores the list's length
        // itself.
        dest.writeStringList(thumbnails)
        dest.writeInt(id)
        dest.writeInt(price)
        dest.writeInt(bonuses)
        dest.writeString(variantTitle)
        dest.writeInt(availableCount)
        dest.writeString(brandName)
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discount.writeToParcel(dest, flags)
        }
        // A list writes the flag 1, then its element count, then each element, and the reader
        // repeats the element read exactly that many times. For two variants the parcel holds 1,
        // 2, variant, variant.
        if (variants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(variants.size)
            for (variant: ProductBaseResponse in variants) {
                variant.writeToParcel(dest, flags)
            }
        }
        if (currentVariantId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentVariantId)
        }
        if (oldPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(oldPrice)
        }
        if (autoOrderPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(autoOrderPrice)
        }
        if (oldAutoOrderPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(oldAutoOrderPrice)
        }
        // accentColor has no presence flag because writeString records null itself and readString
        // returns it as null.
        dest.writeString(accentColor)
        if (countInCart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countInCart)
        }
        if (cartProductId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cartProductId)
        }
        if (badges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(badges.size)
            for (badge: PromotionalBadgeResponse in badges) {
                badge.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (hasFavorites) 1 else 0)
        // A nullable Boolean takes up to two ints: 0 for null, or 1 followed by 1 for true or 0
        // for false.
        if (isChanged == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isChanged) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CartProductResponse> = object : Parcelable.Creator<CartProductResponse> {

            // Named arguments are evaluated in the order written, and that order keeps the reads
            // aligned with writeToParcel. The !! calls throw if a required string or list comes
            // back null.
            override fun createFromParcel(parcel: Parcel): CartProductResponse =
                CartProductResponse(
                    productId = parcel.readInt(),
                    type = CartProductType.valueOf(parcel.readString()!!),
                    canBeEngraved = parcel.readInt() != 0,
                    engraving = if (parcel.readInt() == 0) null else EngravingResponse.CREATOR.createFromParcel(parcel),
                    autoOrderAvailable = parcel.readInt() != 0,
                    autoOrderBonuses = if (parcel.readInt() == 0) null else parcel.readInt(),
                    title = parcel.readString()!!,
                    thumbnails = parcel.createStringArrayList()!!,
                    id = parcel.readInt(),
                    price = parcel.readInt(),
                    bonuses = parcel.readInt(),
                    variantTitle = parcel.readString()!!,
                    availableCount = parcel.readInt(),
                    brandName = parcel.readString()!!,
                    discount = if (parcel.readInt() == 0) null else ProductDiscountResponse.CREATOR.createFromParcel(parcel),
                    variants = if (parcel.readInt() == 0) null else ArrayList<ProductBaseResponse>().apply {
                        // Reads the count written after the flag, then decodes that many elements
                        // with the creator that parcelableCreator finds for ProductBaseResponse.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<ProductBaseResponse>().createFromParcel(parcel))
                        }
                    },
                    currentVariantId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    oldPrice = if (parcel.readInt() == 0) null else parcel.readInt(),
                    autoOrderPrice = if (parcel.readInt() == 0) null else parcel.readInt(),
                    oldAutoOrderPrice = if (parcel.readInt() == 0) null else parcel.readInt(),
                    accentColor = parcel.readString(),
                    countInCart = if (parcel.readInt() == 0) null else parcel.readInt(),
                    cartProductId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    badges = if (parcel.readInt() == 0) null else ArrayList<PromotionalBadgeResponse>().apply {
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<PromotionalBadgeResponse>().createFromParcel(parcel))
                        }
                    },
                    hasFavorites = parcel.readInt() != 0,
                    isChanged = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<CartProductResponse?> = arrayOfNulls(size)
        }
    }
}
