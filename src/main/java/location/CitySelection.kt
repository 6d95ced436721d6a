package location

import ru.teldevex.petshop.network.models.location.CityInfo
import ru.teldevex.petshop.network.models.location.ExpressAddressInfo

/**
 * The user's location: the chosen city (null while none is chosen: ExpressManagerImpl keeps an express add until one
 * is) and, when one is chosen, the express-delivery address in it. Those that need a city read cityOrDefault: the
 * chosen city, else the app's fallback city (LocationRepositoryImpl.getCurrentCity()).
 * Written from its callers (LocationRepositoryImpl, CitySelectorView, SingleActivity's coroutines).
 */
data class CitySelection(
    val city: CityInfo?,
    val expressAddress: ExpressAddressInfo?,
    val cityOrDefault: CityInfo = city!!,
)
