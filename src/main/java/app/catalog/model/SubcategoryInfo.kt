/*
 * Carries display and navigation data for one subcategory and writes it to a Parcel in a fixed
 * sequence that the Creator reads back identically. Nullable strings go through writeString, which
 * accepts null, while the nullable flag and the enum each need their own encoding.
 */
package app.catalog.model

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.CategoryCardSizeType

data class SubcategoryInfo(
    val id: Int,
    val name: String?,
    val image: String?,
    val searchPlaceholder: String?,
    val defaultOrderingId: Int,
    val isLeaf: Boolean?,
    val cardSizeType: CategoryCardSizeType,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(searchPlaceholder)
        dest.writeInt(defaultOrderingId)
        // a presence flag precedes the nullable boolean
        if (isLeaf != null) {
            // Null writes 0, true writes 1 then 1, and false writes 1 then 0, so the reader
            // consumes a second int only after a nonzero flag.
            dest.writeInt(1)
            dest.writeInt(if (isLeaf) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // The enum travels by constant name and is restored with valueOf, which throws
        // IllegalArgumentException if the reader's enum has no constant of that name.
        dest.writeString(cardSizeType.name)
    }

    class Creator : Parcelable.Creator<SubcategoryInfo> {

        override fun createFromParcel(parcel: Parcel): SubcategoryInfo =
            SubcategoryInfo(
                id = parcel.readInt(),
                name = parcel.readString(),
                image = parcel.readString(),
                searchPlaceholder = parcel.readString(),
                defaultOrderingId = parcel.readInt(),
                isLeaf = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                cardSizeType = CategoryCardSizeType.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<SubcategoryInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubcategoryInfo> = Creator()
    }
}
