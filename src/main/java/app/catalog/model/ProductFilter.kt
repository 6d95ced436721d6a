/*
 * Holds a catalog filter built from a price range, a weight range and a list of property filters.
 * It writes itself to an Android Parcel by calling each part's own writeToParcel. The nested
 * Creator rebuilds it through each part's CREATOR in the same order, so the write and read
 * sequences must stay in step.
 */
package app.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFilter(
    val priceRange: RangeFilterValue,
    val weightRange: RangeFilterValue,
    val properties: List<ProductFilterProperty>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        priceRange.writeToParcel(dest, flags)
        weightRange.writeToParcel(dest, flags)
        // The count goes first so the reader knows how many property records follow; for example,
        // two properties write 2 and then two records.
        dest.writeInt(properties.size)
        properties.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<ProductFilter> {

        override fun createFromParcel(parcel: Parcel): ProductFilter =
            ProductFilter(
                priceRange = RangeFilterValue.CREATOR.createFromParcel(parcel),
                weightRange = RangeFilterValue.CREATOR.createFromParcel(parcel),
                properties = List(parcel.readInt()) { ProductFilterProperty.CREATOR.createFromParcel(parcel) },
            )

        override fun newArray(size: Int): Array<ProductFilter?> = arrayOfNulls(size)
    }

    internal fun withProperties(properties: ArrayList<ProductFilterProperty>) = ProductFilter(
        priceRange,
        weightRange,
        properties,
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFilter> = Creator()
    }
}
