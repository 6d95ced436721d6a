/*
 * Describes one filterable product property with its values and an optional hint, written to a
 * Parcel field by field; the Creator reads back the same sequence, so a field added on one side
 * must be added at the same position on the other.
 */
package app.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFilterProperty(
    val id: Int,
    val title: String,
    val isExcluded: Boolean,
    val values: List<FilterPropertyValue>,
    val hint: ProductPropertyHint?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        // The flag travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isExcluded) 1 else 0)
        dest.writeInt(values.size)
        values.forEach { it.writeToParcel(dest, flags) }
        // A leading 1 or 0 tells the reader whether a hint record follows, because a null hint
        // writes nothing beyond that 0.
        if (hint != null) {
            dest.writeInt(1)
            hint.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ProductFilterProperty> {

        override fun createFromParcel(parcel: Parcel): ProductFilterProperty =
            ProductFilterProperty(
                id = parcel.readInt(),
                title = parcel.readString()!!,
                isExcluded = parcel.readInt() != 0,
                values = List(parcel.readInt()) { FilterPropertyValue.CREATOR.createFromParcel(parcel) },
                hint = if (parcel.readInt() != 0) ProductPropertyHint.CREATOR.createFromParcel(parcel) else null,
            )

        override fun newArray(size: Int): Array<ProductFilterProperty?> = arrayOfNulls(size)
    }

    internal fun withValues(values: List<FilterPropertyValue>) = ProductFilterProperty(
        id,
        title,
        isExcluded,
        values,
        hint,
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFilterProperty> = Creator()
    }
}
