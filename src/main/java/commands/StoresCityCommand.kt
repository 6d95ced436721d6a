package commands

import app.nav.args.NavArgs
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.location.CityInfo

/**
 * The city chosen in the city selection opened from a route (the stores map), with the route's flags, for the
 * dialog coordinator to hand on.
 */
@Parcelize
data class StoresCityCommand(
    val selectedCity: CityInfo?,
    val needReloadUserStores: Boolean,
    val shouldBackNavigationBeEnabled: Boolean,
    val shouldApplyCityToAllProducts: Boolean,
) : NavArgs
