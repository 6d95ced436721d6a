/*
 * Moves one order recipient through Android Parcels. writeToParcel writes the fields in a fixed
 * order and RecipientCreator reads them back in that same order. Nullable strings travel as null
 * through writeString and readString. The optional orderType is preceded by a 0/1 int marker.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.LegacyOrderType

data class ProfileRecipient(
    val id: Int,
    val firstName: String,
    val lastName: String?,
    val phone: String,
    val email: String?,
    val orderType: LegacyOrderType?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(firstName)
            writeString(lastName)
            writeString(phone)
            writeString(email)

            // With a null orderType only 0 is written, so the reader skips readString. Otherwise 1
            // is followed by the enum constant name.
            if (orderType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(orderType.name)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileRecipient> = RecipientCreator()
    }

    class RecipientCreator : Parcelable.Creator<ProfileRecipient> {

        /**
         * Reads fields in write order. firstName and phone use !!, so a null read there throws.
         */
        override fun createFromParcel(parcel: Parcel): ProfileRecipient {
            return parcel.run {
                ProfileRecipient(
                    readInt(),
                    readString()!!,
                    readString(),
                    readString()!!,
                    readString(),
                    if (readInt() == 0) null else LegacyOrderType.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<ProfileRecipient?> {
            return arrayOfNulls(size)
        }
    }
}
