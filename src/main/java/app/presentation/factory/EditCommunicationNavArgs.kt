/*
 * Holds a communication type and optional saved input, written to a Parcel by hand as the type's
 * enum name, a 0/1 presence flag, then the saved state only when present; createFromParcel reads
 * them back in that order.
 */
package app.presentation.factory

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.CommunicationType

data class EditCommunicationNavArgs(
    val type: CommunicationType,
    val savedState: EditCommunicationSavedState?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        // Without this flag the reader could not tell whether saved-state fields follow.
        out.writeInt(if (savedState == null) 0 else 1)
        savedState?.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditCommunicationNavArgs> {
            override fun createFromParcel(parcel: Parcel): EditCommunicationNavArgs {
                return EditCommunicationNavArgs(
                    CommunicationType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else EditCommunicationSavedState.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<EditCommunicationNavArgs?> = arrayOfNulls(size)
        }
    }
}
