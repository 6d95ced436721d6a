/*
 * A sealed, parcelable set of search scenarios. RecipientSelection, the case defined here, carries
 * a Scenario, a Parent and an optional ProfileAddress. It writes them to a parcel and reads them
 * back in that order.
 */
package app.address.search

import android.os.Parcel
import android.os.Parcelable
import app.navigation6.Parent
import app.navigation6.Scenario
import app.profile.ProfileAddress

sealed interface SearchRecipient : Parcelable {

    class RecipientSelection(
        val scenario: Scenario,
        val parent: Parent,
        val recipient: ProfileAddress?,
    ) : SearchRecipient {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RecipientSelection> {
                override fun createFromParcel(parcel: Parcel): RecipientSelection {
                    // The scenario is restored from its stored name, so a Scenario renamed between
                    // writing and reading no longer matches.
                    return RecipientSelection(
                        Scenario.valueOf(parcel.readString()!!),
                        parcel.readParcelable<Parent>(RecipientSelection::class.java.classLoader)!!,
                        parcel.readParcelable(RecipientSelection::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<RecipientSelection?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the name is stored, not any other part of the scenario.
            dest.writeString(scenario.name)
            dest.writeParcelable(parent, flags)
            dest.writeParcelable(recipient, flags)
        }
    }
}
