/*
 * Carries destination, code and destinationType across a Parcel. createFromParcel must read the
 * three strings in the same order that writeToParcel writes them.
 */
package app.di.bundle

import android.os.Parcel
import android.os.Parcelable
import app.ui.sections.PasswordChangeType as DestinationType

class Destination(val destination: String, val code: String, val destinationType: DestinationType) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(destination)
        parcel.writeString(code)
        // The enum is stored by its name. On read, a null string fails the !! check, and a name
        // that matches no DestinationType makes valueOf throw.
        parcel.writeString(destinationType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Destination> {
        override fun createFromParcel(parcel: Parcel): Destination {
            return Destination(parcel.readString()!!, parcel.readString()!!, DestinationType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<Destination?> {
            return arrayOfNulls(size)
        }
    }
}
