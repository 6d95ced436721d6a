/*
 * Carries a category id and name through Android Parcels. The write order in writeToParcel, int
 * then string, must match the read order in createFromParcel.
 */
package catalog2

import android.os.Parcel
import android.os.Parcelable

class CategoryInfo(val categoryId: Int, val categoryName: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.categoryId)
        dest.writeString(this.categoryName)
    }

    companion object CategoryInfoCreator : Parcelable.Creator<CategoryInfo> {
        override fun createFromParcel(parcel: Parcel): CategoryInfo {
            // Throws a NullPointerException if the parcel holds a null string where the name
            // should be.
            return CategoryInfo(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CategoryInfo?> {
            return arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInfo> = CategoryInfoCreator
    }
}
