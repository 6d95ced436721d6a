/*
 * Navigation arguments for the location screen, with an optional preselected city.
 */
package app.nav.args

import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.location.CityInfo

@Parcelize
data class LocationNavArgs(
    val city: CityInfo? = null
) : NavArgs
