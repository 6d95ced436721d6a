package repository

import app.di.inject.GetLocationInteractor
import app.domain.profile.FetchProfileInfoUseCase
import app.domain.profile.GetSliderInfoInteractor
import app.favorite.GetFavoritesCountUseCase
import app.navigation10.PurchaseFlowCoordinator
import purchase.RegisterPurchaseUseCase
import purchase.RegisterTelteVelUseCase

/**
 * The profile screen's use cases in one holder (the profile component builds it beside the view model): the
 * favorites count, the profile with its bonus card, the slider, and the current city. Written from the
 * profile view model's continuations, with the purchase use cases the pay button names and the payment flow
 * (the pay button's startPayment).
 */
class ProfileRepository(
    val favoritesCountUseCase: GetFavoritesCountUseCase,
    val sliderInfoUseCase: GetSliderInfoInteractor,
    val fetchProfileInfoUseCase: FetchProfileInfoUseCase,
    val cityInteractor: GetLocationInteractor,
    val registerPurchaseUseCase: RegisterPurchaseUseCase,
    val registerTelteVelUseCase: RegisterTelteVelUseCase,
    val paymentFlow: PurchaseFlowCoordinator,
)
