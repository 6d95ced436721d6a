/*
 * Represents one selectable value of a catalog filter, with an optional FilterExcluding, and
 * writes it to a Parcel by hand. withSelected returns a copy, so the instance itself never
 * changes. The write and read order must match: id, title, selection as 1 or 0, then a presence
 * flag. When that flag is 1, the nested FilterExcluding fields follow.
 */
package app.catalog.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Значение фильтра.
 *
 * @property id Id.
 * @property title Название.
 * @property isSelected Признак выбора значения фильтра.
 * @property excluding Исключение для значения фильтра.
 */
data class FilterPropertyValue(
    val id: Int,
    val title: String,
    val isSelected: Boolean,
    val excluding: FilterExcluding?
) : Parcelable {

    /** The same value, chosen or not. */
    fun withSelected(isSelected: Boolean): FilterPropertyValue = copy(isSelected = isSelected)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        // The reader treats any nonzero int as true.
        dest.writeInt(if (isSelected) 1 else 0)
        // The excluding fields follow the 1 flag directly, so the reader hands the same parcel
        // position to FilterExcluding.CREATOR.
        if (excluding == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            excluding.writeToParcel(dest, flags)
        }
    }

    class FilterPropertyValueCreator : Parcelable.Creator<FilterPropertyValue> {

        override fun createFromParcel(parcel: Parcel): FilterPropertyValue {
            return FilterPropertyValue(
                parcel.readInt(),
                requireNotNull(parcel.readString()),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else FilterExcluding.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FilterPropertyValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterPropertyValue> = FilterPropertyValueCreator()
    }
}
