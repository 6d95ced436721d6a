package app.domain.profile

import app.profile.Banner
import app.profile.BannerEntity
import app.profile.SliderInfo
import app.profile3.ProfileRepository
import app.order.mapping2.toUpcomingOrder
import config.Platform
import app.di.inject.GetLocationInteractor

class GetSliderInfoInteractor(
    private val sliderRepository: ProfileRepository,
    private val configSource: GetLocationInteractor,
    private val availabilityChecker: IsUserAuthorizedInteractor
) {
    suspend fun getSliderInfo(): List<SliderInfo> {
        // Unauthorized users and authorized users alike get the slider of the session's token for the current
        // platform (the profile API has the one slider call).
        val sliderList = sliderRepository.getSlider(platform = Platform.CURRENT)

        // The banner and upcoming order are optional and stay null when the source lacks them;
        // entities with a null id are dropped, so the 0 fallback is never used.
        return sliderList.map {
            SliderInfo(
                type = it.type,
                // Элементы баннера без идентификатора отбрасываются
                banner = it.banner?.let { banner ->
                    Banner(
                        banner.image,
                        banner.entityType,
                        banner.entityData
                            ?.filter { entity -> entity.id != null }
                            ?.map { entity -> BannerEntity(entity.id ?: 0, entity.name.orEmpty()) }
                            .orEmpty()
                    )
                },
                order = it.order?.toUpcomingOrder()
            )
        }
    }
}
