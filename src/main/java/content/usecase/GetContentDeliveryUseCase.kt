/*
 * Loads the delivery text block for a city, falling back to the current location's city when
 * cityId is null, and fails if the text is empty.
 */
package content.usecase

import app.content.ContentDeliveryInfo
import app.di.inject.GetLocationInteractor
import content.ContentRepository
import javax.inject.Inject

class GetContentDeliveryUseCase @Inject constructor(
    private val contentRepository: ContentRepository,
    private val getLocationInteractor: GetLocationInteractor,
) {

    suspend operator fun invoke(cityId: Int?): ContentDeliveryInfo {
        val cityId = cityId ?: getLocationInteractor.getLocation().cityOrDefault.id
        val block = contentRepository.getDeliveryContent(cityId)
        val content = block.content.orEmpty()
        return ContentDeliveryInfo(content).apply {
            // Null content has already become an empty string above, so both a missing block and a
            // blank one throw IllegalStateException here instead of being returned.
            check(content.isNotBlank()) { "Content is blank" }
        }
    }
}
