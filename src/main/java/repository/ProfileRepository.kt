package repository

import app.di.inject.GetLocationInteractor
import app.domain.profile.FetchProfileInfoUseCase
import app.domain.profile.GetSliderInfoInteractor
import app.favorite.GetFavoritesCountUseCase

/**
 * The profile screen's use cases in one holder (the profile component builds it beside the view model): the
 * favorites count, the profile with its bonus card, the slider, and the current city. Written for P18 from the
 * profile view model's continuations; the purchase use cases it also names (registerPurchaseUseCase,
 * registerTelteVelUseCase) are declared nowhere yet.
 */
class ProfileRepository(
    val favoritesCountUseCase: GetFavoritesCountUseCase,
    val sliderInfoUseCase: GetSliderInfoInteractor,
    val fetchProfileInfoUseCase: FetchProfileInfoUseCase,
    val cityInteractor: GetLocationInteractor,
)
