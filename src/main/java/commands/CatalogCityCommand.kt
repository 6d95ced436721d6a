package commands

import app.nav.args.NavArgs
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.location.CityInfo

/**
 * The city chosen in the city selection opened for the catalog (the location bar), for the dialog coordinator to
 * apply; null when none was chosen.
 */
@Parcelize
data class CatalogCityCommand(val city: CityInfo?) : NavArgs
