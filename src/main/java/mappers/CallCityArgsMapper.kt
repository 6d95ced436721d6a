package mappers

import app.callcenter.CallCityArgs
import ru.teldevex.petshop.network.models.location.CityInfo

/** The call-center sheet's arguments for the user's city: its name and the city's phone, not a refund. */
object CallCityArgsMapper {
    @JvmStatic
    fun toCallCityArgs(city: CityInfo): CallCityArgs = CallCityArgs(city.shortName, false, city.phone)
}
