/*
 * Bundles ten address-related use cases, interactors and the ExpressManager into one dependency,
 * exposed as public vals. It holds no logic, so callers reach each dependency directly.
 */
package address.domain

import app.di.inject.GetCurrentLocationUseCase
import app.di.inject.GetLocationInteractor
import app.di.inject.PostExpressAddressUseCase
import app.domain.profile.PostCityByUuidUseCase
import domain.express.ExpressManager

/**
 * Five of these use cases are declared in this package, and the rest are imported from app and
 * domain packages.
 */
class AddressUseCases(
    val getLocationInteractor: GetLocationInteractor,
    val getCoordinatesByCityUseCase: GetCoordinatesByCityUseCase,
    val addAddressUseCase: AddAddressUseCase,
    val updateAddressUseCase: UpdateAddressUseCase,
    val getAddressUuidUseCase: GetAddressUuidUseCase,
    val getAddressForQueryAndUuidUseCase: GetAddressForQueryAndUuidUseCase,
    val postCityByUuidUseCase: PostCityByUuidUseCase,
    val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    val postExpressAddressUseCase: PostExpressAddressUseCase,
    val expressManager: ExpressManager
)
