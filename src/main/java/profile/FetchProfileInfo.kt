/*
 * Builds the home screen content from three loads started together on the given scope: favourites
 * count, profile info and slider entries. Each load runs through launchCatching, which sends its
 * failure to logRefreshError. The results are awaited only after all three have started, so they
 * run side by side. A missing slide result becomes an empty list, and a missing profile leaves the
 * bonus card null.
 */
package profile

import app.events2.HomeState
import app.listeners2.Slide.BannerSlide
import app.listeners2.Slide.OrderSlide
import ru.teldevex.petshop.network.models.type.SliderEntityType as SliderInfoType
import kotlinx.coroutines.CoroutineScope
import ru.teldevex.petshop.network.models.type.OrderStatusCode

internal suspend fun ProfileViewModel.fetchProfileInfo(scope: CoroutineScope) {
    val favoritesCountDeferred = launchCatching(scope, onError = { logRefreshError(it) }) {
        profileRepository.favoritesCountUseCase()
    }

    val profileDeferred = launchCatching(scope, onError = { logRefreshError(it) }) {
        profileRepository.fetchProfileInfoUseCase()
    }

    val slidesDeferred = launchCatching(scope, onError = { logRefreshError(it) }) {
        val sliderInfo = profileRepository.sliderInfoUseCase.getSliderInfo()
        // mapNotNull drops the order slides that the filter below turns into null.
        sliderInfo.mapNotNull {
            when (it.type) {
                SliderInfoType.BANNER -> {
                    BannerSlide(
                        banner = it.banner ?: error("Required value was null.")
                    )
                }
                SliderInfoType.ORDER -> {
                    val order = it.order
                    // If the order itself is null, status is null too, so the branch below is
                    // taken and error() throws, which fails the whole slider load.
                    val status = order?.orderStatus?.code
                    // Completed and cancelled orders are not shown in the slider
                    if (status == null || status != OrderStatusCode.COMPLETED && status != OrderStatusCode.CANCELED) {
                        OrderSlide(
                            order = order ?: error("Required value was null.")
                        )
                    } else null
                }
            }
        }
    }

    val favoritesCount = favoritesCountDeferred.await()
    // A null slider result falls back to an empty list.
    val sliders = slidesDeferred.await() ?: emptyList()
    val userInfo = profileDeferred.await()?.cardInfo
    setCurrentState(
        HomeState.Content(slides = sliders, bonusesCard = userInfo, favoriteCount = favoritesCount)
    )
}
