package app.navigation6

import android.os.Parcelable
import app.profile.ProfileAddress
import kotlinx.parcelize.Parcelize

sealed interface Parent : Parcelable {

    /** Whether the address form looks its city up on the map (written from its caller): for a form with no address text yet. */
    fun shouldCheckCity(address: String?): Boolean = address.isNullOrEmpty()


    @Parcelize    data object DefaultParent : Parent

    @Parcelize    data object LocationParent : Parent

    /**
     * start, end and items are all nullable, so each may be absent independently.
     */
    @Parcelize    class RangedParent(val start: Int?, val end: Int?, val items: List<ProfileAddress>?) : Parent
}
