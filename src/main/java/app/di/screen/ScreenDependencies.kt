/*
 * Bundles six use cases and interactors into one holder for screens. It only keeps the references
 * it is given at construction.
 */
package app.di.screen

import app.domain.profile.FetchProfileInfoUseCase
import app.domain.profile.GetSliderInfoInteractor
import app.di.inject.GetLocationInteractor
import app.favorite.GetFavoritesCountUseCase
import purchase.RegisterTelteVelUseCase
import purchase.RegisterPurchaseUseCase

/**
 * The properties are read-only vals, so the set of dependencies is fixed once the object is built.
 */
class ScreenDependencies(
    val favoritesUseCase: GetFavoritesCountUseCase,
    val sbpBanksAvailableUseCase: GetSliderInfoInteractor,
    val registerTelteVelUseCase: RegisterTelteVelUseCase,
    val registerPurchaseUseCase: RegisterPurchaseUseCase,
    val fetchProfileInfoUseCase: FetchProfileInfoUseCase,
    val getLocationInteractor: GetLocationInteractor,
)
