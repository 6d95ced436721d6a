package location

import ru.teldevex.petshop.network.models.location.CityInfo
import ru.teldevex.petshop.network.models.location.ExpressAddressInfo

/**
 * The user's location: the chosen city and, when one is chosen, the express-delivery address in it.
 * Written from its callers (LocationRepositoryImpl, CitySelectorView, SingleActivity's coroutines).
 */
data class CitySelection(
    val city: CityInfo,
    val expressAddress: ExpressAddressInfo?,
)
