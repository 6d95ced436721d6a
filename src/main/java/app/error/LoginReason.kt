/*
 * Lists reasons for asking the user to log in, each with a title string. A parcel stores the
 * constant's name and is read back with enumValueOf, which throws on a missing or unknown name.
 */
package app.error

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

enum class LoginReason(
    @StringRes
    val titleRes: Int
) : Parcelable {

    ORDERING(R.string.auth_message_to_order);

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LoginReason> {

        override fun createFromParcel(parcel: Parcel) = enumValueOf<LoginReason>(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<LoginReason>(size)

    }

}
