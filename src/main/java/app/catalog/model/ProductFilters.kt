/*
 * Wraps a single ProductFilter and parcels only the inner filter's data, with no header of its
 * own, so its Parcel layout matches a bare ProductFilter and is read back through
 * ProductFilter.CREATOR.
 */
package app.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFilters(
    val filters: ProductFilter,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        filters.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ProductFilters> {

        override fun createFromParcel(parcel: Parcel): ProductFilters = ProductFilters(
            filters = ProductFilter.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ProductFilters?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFilters> = Creator()
    }
}
