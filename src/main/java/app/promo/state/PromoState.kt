/*
 * Declares a DependencyProvider that exposes a GetLocationInteractor as viewState and a
 * ProfileNavigator as navigator.
 */
package app.promo.state

import app.di.inject.GetLocationInteractor
import app.profile2.ProfileNavigator
import app.screen.DependencyProvider

interface PromoState : DependencyProvider {
    val viewState: GetLocationInteractor
    val navigator: ProfileNavigator
}
