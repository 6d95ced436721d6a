/*
 * Navigation arguments for the address editor, optionally carrying a city, the previous profile
 * address and a newly entered address, with parent and scenario defaults.
 */
package app.nav.args

import android.os.Parcelable
import app.navigation6.Parent
import app.navigation6.Scenario
import app.profile.ProfileAddress
import geo.GeoPoint
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.location.CityInfo

@Parcelize
data class EditAddressNavArgs(
    val city: CityInfo? = null,
    val oldAddress: ProfileAddress? = null,
    val newAddress: Address? = null,
    val shouldCheckCityId: Boolean = false,
    val parent: Parent = Parent.DefaultParent,
    val scenario: Scenario =
        if(oldAddress == null) {
            /**
             * Callers that pass no scenario get NEW_ADDRESS when oldAddress is null, otherwise
             * EDIT_ADDRESS.
             */
            Scenario.NEW_ADDRESS
        } else {
            Scenario.EDIT_ADDRESS
        }
) : NavArgs {
    @Parcelize
    data class Address(
        val city: String,
        val cityUuid: String,
        val address: String,
        val flat: String,
        val coordinates: GeoPoint?
    ) : Parcelable
}
