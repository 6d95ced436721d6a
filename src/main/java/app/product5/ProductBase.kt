/*
 * ProductBase holds one product variant's prices, stock, cart and express-cart state, and moves
 * between Android components through a Parcel. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two lists must always be
 * edited together; a mismatch shifts every later read. The private Parcel extensions at the end
 * encode nullable ints, booleans, parcelables and lists, and each field must use matching read and
 * write helpers. Plain booleans travel as an int, 1 or 0.
 */
package app.product5

import android.os.Parcel
import android.os.Parcelable

data class ProductBase(
    val id: Int,
    val price: Int,
    val oldPrice: Int?,
    val autoOrderPrice: Int?,
    val oldAutoOrderPrice: Int?,
    val bonuses: Int,
    val variantTitle: String,
    val variantSubtitle: String?,
    val accentColor: String?,
    val availableCount: Int,
    val countInCart: Int,
    val cartProductId: Int?,
    val brandName: String,
    val badges: List<PromotionalBadge>?,
    val title: String?,
    val thumbnails: List<String> = emptyList(),
    val reducePriceReason: ReducePriceReason? = null,
    val hasFavorites: Boolean,
    val discount:ProductDiscount? = null,
    val availableExpress: Boolean? = false,
    val countInExpressCart: Int = 0,
    val expressCartProductId: Int?=null,
    val expressCartAvailableCount: Int? = null,
    val isExpressLoading: Boolean = false,
    val bulkAccrualData: Boolean = false
) : Parcelable {

    /**
     * Zero or a negative count makes the product unavailable; only a count of at least 1 counts as
     * in stock.
     */
    val isAvailable get() = availableCount >= 1

    /** The product row's call forms (app.cart.handlers.productItem, app.cart.ui3.ProductCartRow): isAvailable(), images, isFavorite. */
    @JvmName("isAvailableNow") fun isAvailable() = isAvailable
    /**
     * Returns the thumbnails list itself, not a copy.
     */
    val images get() = thumbnails
    val isFavorite get() = hasFavorites

    companion object {
        /**
         * A fixed instance with id -1; parameters not passed here take their constructor defaults,
         * so countInExpressCart is 0 and isExpressLoading is false.
         */
        val DEFAULT = ProductBase(
            id = -1,
            price = 555,
            oldPrice = 666,
            autoOrderPrice = null,
            oldAutoOrderPrice = null,
            bonuses = 12,
            variantTitle = "12 кг",
            variantSubtitle = null,
            accentColor = null,
            availableCount = 12,
            countInCart = 0,
            cartProductId = null,
            brandName = "Organix",
            badges = null,
            title = "сухой корм для кошек, три вида мяса: курица, утка и лосось",
            thumbnails = listOf(
                "https://store.example/upload/iblock/b35/b35738a5c2e5a578945b89912de4d52d.jpg",
                "https://store.example/upload/iblock/5ee/5ee8c33fff80d80487968b925eed179e.png"
            ),
            reducePriceReason = null,
            hasFavorites = false,
            discount = null,
            availableExpress = true,
        )

        @JvmField val CREATOR = object : Parcelable.Creator<ProductBase> {
            // The `!!` reads for variantTitle, brandName and thumbnails throw if the parcel holds
            // null there; writeToParcel always writes non-null values for these fields.
            override fun createFromParcel(parcel: Parcel) = ProductBase(
                id = parcel.readInt(),
                price = parcel.readInt(),
                oldPrice = parcel.readNullableInt(),
                autoOrderPrice = parcel.readNullableInt(),
                oldAutoOrderPrice = parcel.readNullableInt(),
                bonuses = parcel.readInt(),
                variantTitle = parcel.readString()!!,
                variantSubtitle = parcel.readString(),
                accentColor = parcel.readString(),
                availableCount = parcel.readInt(),
                countInCart = parcel.readInt(),
                cartProductId = parcel.readNullableInt(),
                brandName = parcel.readString()!!,
                badges = parcel.readListNullable(PromotionalBadge.CREATOR),
                title = parcel.readString(),
                thumbnails = parcel.createStringArrayList()!!,
                reducePriceReason = parcel.readNullableParcelable(ReducePriceReason.CREATOR),
                hasFavorites = parcel.readInt() != 0,
                discount = parcel.readNullableParcelable(ProductDiscount.CREATOR),
                availableExpress = parcel.readNullableBoolean(),
                countInExpressCart = parcel.readInt(),
                expressCartProductId = parcel.readNullableInt(),
                expressCartAvailableCount = parcel.readNullableInt(),
                isExpressLoading = parcel.readInt() != 0,
                bulkAccrualData = parcel.readInt() != 0
            )

            // Arrays of parcelables are created empty and filled by the caller.
            override fun newArray(size: Int) = arrayOfNulls<ProductBase>(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Every write here must sit at the same position as its read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(price)
        parcel.writeNullableInt(oldPrice)
        parcel.writeNullableInt(autoOrderPrice)
        parcel.writeNullableInt(oldAutoOrderPrice)
        parcel.writeInt(bonuses)
        parcel.writeString(variantTitle)
        parcel.writeString(variantSubtitle)
        parcel.writeString(accentColor)
        parcel.writeInt(availableCount)
        parcel.writeInt(countInCart)
        parcel.writeNullableInt(cartProductId)
        parcel.writeString(brandName)
        // No class name is written for the badges, so the reader must know to use
        // PromotionalBadge.CREATOR; two badges become flag 1, size 2, then each badge's own
        // fields.
        parcel.writeListNullable(badges, flags)
        parcel.writeString(title)
        parcel.writeStringList(thumbnails)
        // The reason is flattened inline after its flag, so the reader picks the creator by field
        // position rather than by a stored type.
        parcel.writeNullableParcelable(reducePriceReason,flags)
        parcel.writeInt(if (hasFavorites) 1 else 0)
        parcel.writeNullableParcelable(discount,flags)
        // Keeps three states apart: null writes 0, true writes 1 then 1, false writes 1 then 0.
        parcel.writeNullableBoolean(availableExpress)
        parcel.writeInt(countInExpressCart)
        parcel.writeNullableInt(expressCartProductId)
        parcel.writeNullableInt(expressCartAvailableCount)
        parcel.writeInt(if (isExpressLoading) 1 else 0)
        parcel.writeInt(if (bulkAccrualData) 1 else 0)
    }
}

// Nullable values are stored as a presence flag (0 or 1) followed by the value itself.

private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

/**
 * Null costs one int, 0; a value such as 42 writes 1 then 42, so the reader must consume two ints.
 */
private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * After the presence flag, any nonzero second int reads back as true.
 */
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0

private fun Parcel.writeNullableBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

/**
 * The creator must be the one for the written type, since no type information is stored.
 */
private fun <T> Parcel.readNullableParcelable(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)

private fun Parcel.writeNullableParcelable(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

/**
 * The size is trusted as read and used as the ArrayList capacity; an empty list reads as flag 1,
 * size 0.
 */
private fun <T> Parcel.readListNullable(creator: Parcelable.Creator<T>): ArrayList<T>? {
    if (readInt() == 0) return null
    val size = readInt()
    val list = ArrayList<T>(size)
    repeat(size) { list.add(creator.createFromParcel(this)) }
    return list
}

/**
 * Items are written through their own writeToParcel, so they come back only through the one
 * creator the reader passes.
 */
private fun Parcel.writeListNullable(list: List<Parcelable>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            item.writeToParcel(this, flags)
        }
    }
}
