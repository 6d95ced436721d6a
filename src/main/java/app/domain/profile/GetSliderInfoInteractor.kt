package app.domain.profile

import app.profile.Banner
import app.profile.BannerEntity
import app.profile.SliderInfo
import app.profile3.ProfileRepository
import checkout.mapper.toUpcomingOrder
import config.Platform
import app.di.inject.GetLocationInteractor

class GetSliderInfoInteractor(
    private val sliderRepository: ProfileRepository,
    private val configSource: GetLocationInteractor,
    private val availabilityChecker: IsUserAuthorizedInteractor
) {
    suspend operator fun invoke(): List<SliderInfo> {
        val location = configSource.getLocation()
        // Unauthorized users get the slider for the current platform; authorized users get their
        // own slider, and both use the location showcase.
        val sliderList = if (!availabilityChecker.isUserAuthorized()) {
            sliderRepository.getSlider(platform = Platform.CURRENT, location = location.showcase.ref)
        } else {
            sliderRepository.getAuthorizedSlider(location = location.showcase.ref)
        }

        // The banner and upcoming order are optional and stay null when the source lacks them;
        // entities with a null id are dropped, so the 0 fallback is never used.
        return sliderList.map {
            SliderInfo(
                link = it.link,
                // Элементы баннера без идентификатора отбрасываются
                banner = it.banner?.let { banner ->
                    Banner(
                        banner.title,
                        banner.subtitle,
                        banner.entities
                            ?.filter { entity -> entity.id != null }
                            ?.map { entity -> BannerEntity(entity.id ?: 0, entity.name.orEmpty()) }
                            .orEmpty()
                    )
                },
                upcomingOrder = it.upcomingOrder?.toUpcomingOrder()
            )
        }
    }
}
