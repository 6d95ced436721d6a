/*
 * Carries what the confirmation sheet needs: channel, code lifetime, destination and an optional
 * saved state. It writes these to a Parcel by hand. writeToParcel and createFromParcel must keep
 * the same order: type name, lifetime, destination, then a 0/1 flag followed by the saved state's
 * fields.
 */
package codeconfirmation

import android.os.Parcel
import android.os.Parcelable

import ru.teldevex.petshop.network.models.type.CommunicationType

data class CodeConfirmationNavArgs(
    val communicationType: CommunicationType,
    val lifetime: Int,
    val destination: String,
    val savedState: CodeConfirmationSavedState?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(communicationType.name)
        parcel.writeInt(lifetime)
        parcel.writeString(destination)
        // The flag lets the reader tell null from present; for a null savedState only the 0 is
        // written.
        if (savedState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            savedState.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CodeConfirmationNavArgs> {

        override fun createFromParcel(parcel: Parcel): CodeConfirmationNavArgs {
            // readString()!! throws if the string is absent, and valueOf throws for a name that is
            // not in CommunicationType.
            return CodeConfirmationNavArgs(
                communicationType = CommunicationType.valueOf(
                    parcel.readString()!!
                ),
                lifetime = parcel.readInt(),
                destination = parcel.readString()!!,
                savedState = if (parcel.readInt() == 0) {
                    null
                } else {
                    CodeConfirmationSavedState.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<CodeConfirmationNavArgs?> {
            return arrayOfNulls(size)
        }
    }
}
