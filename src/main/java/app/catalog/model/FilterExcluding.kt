/*
 * Describes an exclusion tied to one filter value, identified by property id and value id, with a
 * message. It is written to a Parcel as two ints and a string. createFromParcel reads the same
 * three values in the same order and rejects a null message with IllegalArgumentException.
 */
package app.catalog.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Исключение для значения фильтра.
 * @property id Id свойства фильтра.
 * @property valueId Id значения фильтра.
 * @property message Сообщение.
 */
data class FilterExcluding(
    val id: Int,
    val valueId: Int,
    val message: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(valueId)
        dest.writeString(message)
    }

    class FilterExcludingCreator : Parcelable.Creator<FilterExcluding> {

        override fun createFromParcel(parcel: Parcel): FilterExcluding {
            return FilterExcluding(
                parcel.readInt(),
                parcel.readInt(),
                requireNotNull(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<FilterExcluding?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterExcluding> = FilterExcludingCreator()
    }
}
