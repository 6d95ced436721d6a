/*
 * Lists the parcelable places navigation can go to, so a destination can be put in a Bundle. Only
 * Route carries data: a scenario, a parent, an optional address and three flags that default to
 * false.
 */
package app.navigation6

import android.os.Parcelable
import app.profile.ProfileAddress
import kotlinx.parcelize.Parcelize

sealed interface Destination : Parcelable {

    @Parcelize    data object Catalog : Destination

    @Parcelize    data object Stores : Destination

    @Parcelize    data object Registration : Destination

    @Parcelize    data object Replace : Destination

    @Parcelize
  class Route(val scenario: Scenario, val parent: Parent, val extra: ProfileAddress?, val needReloadUserStores: Boolean = false, val shouldBackNavigationBeEnabled: Boolean = false, val shouldApplyCityToAllProducts: Boolean = false) :
    Destination
}
