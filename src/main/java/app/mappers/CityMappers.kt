package app.mappers

import ru.teldevex.petshop.network.models.location.CityInfo
import ru.teldevex.petshop.network.models.location.ExpressAddressInfo
import ru.teldevex.petshop.network.models.response.CityResponse
import ru.teldevex.petshop.network.models.response.ExpressAddressResponse

/** Server city -> the app's city model, field by field (LocationRepositoryImpl calls it). */
fun CityResponse.toCityInfo(): CityInfo =
    CityInfo(id, shortName, fullName, hasOffices, phone, commonPhone, uuid)

/** Server express address -> the app's express address model. */
fun ExpressAddressResponse.toExpressAddressInfo(): ExpressAddressInfo =
    ExpressAddressInfo(id, uuid, shortAddress)
