/*
 * Logs out in four steps run in this order: logoutCurrent, loadProducts on the CityRepository,
 * saving a null profile, then clearing the CartStore.
 */
package feature.profile.domain

import app.cart2.CartStore
import app.location.CityRepository
import app.logout.LogoutRepository
import app.profile3.ProfileInfoRepository

class LogoutUseCase(
    val tokenStorage: LogoutRepository,
    val cacheRepository: ProfileInfoRepository,
    val notificationRepository: CityRepository,
    val sessionManager: CartStore,
) {

    suspend operator fun invoke() {
        tokenStorage.logoutCurrent()
        notificationRepository.loadProducts()
        cacheRepository.saveProfile(null)
        sessionManager.clear()
    }
}
