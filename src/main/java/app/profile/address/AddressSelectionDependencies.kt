/*
 * Gathers the use cases, interactors and express manager used by address selection into one
 * object. Each is a public read-only property passed in through the constructor, and the class
 * holds no logic of its own.
 */
package app.profile.address

import app.di.inject.GetLocationInteractor
import app.di.inject.PostExpressAddressUseCase
import app.di.inject.UpdateProfileCityUseCase
import app.domain.profile.GetProfileAddressesUseCase
import app.domain.profile.IsUserAuthorizedInteractor
import domain.express.ExpressManager

class AddressSelectionDependencies(
    val getProfileAddressesUseCase: GetProfileAddressesUseCase,
    val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    val postExpressAddressUseCase: PostExpressAddressUseCase,
    val updateProfileCityUseCase: UpdateProfileCityUseCase,
    val getLocationInteractor: GetLocationInteractor,
    val expressManager: ExpressManager
)
