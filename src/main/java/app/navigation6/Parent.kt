package app.navigation6

import android.os.Parcelable
import app.profile.ProfileAddress
import kotlinx.parcelize.Parcelize

sealed interface Parent : Parcelable {


    @Parcelize    data object DefaultParent : Parent

    @Parcelize    data object LocationParent : Parent

    /**
     * start, end and items are all nullable, so each may be absent independently.
     */
    @Parcelize    class RangedParent(val start: Int?, val end: Int?, val items: List<ProfileAddress>?) : Parent
}
