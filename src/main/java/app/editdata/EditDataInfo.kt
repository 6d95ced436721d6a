/*
 * Carries the five nullable strings the edit-data sheet reads from its arguments, and parcels them
 * by hand as consecutive strings.
 */
package app.editdata

import android.os.Parcel
import android.os.Parcelable

data class EditDataInfo(
    val name: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
    val successMessage: String?,
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must equal the read order in createFromParcel, or values shift into the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(lastName)
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(successMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditDataInfo> = object : Parcelable.Creator<EditDataInfo> {
            // Reads the fields back in written order; a null written by writeString reads back as
            // null.
            override fun createFromParcel(parcel: Parcel): EditDataInfo = EditDataInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<EditDataInfo?> = arrayOfNulls(size)
        }
    }

}
