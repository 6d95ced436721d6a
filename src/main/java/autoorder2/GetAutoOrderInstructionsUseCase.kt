/*
 * Fetches the auto_order_instructions content for the id of the current location's cityOrDefault
 * and returns its text.
 */
package autoorder2

import app.di.inject.GetLocationInteractor
import content.ContentRepository
import ru.teldevex.petshop.network.models.type.ContentBlockType

class GetAutoOrderInstructionsUseCase(
    val repository: ContentRepository,
    val session: GetLocationInteractor
) {
    suspend operator fun invoke(): String {
        val component = session.getLocation().cityOrDefault.id
        // first() takes the first result and throws if there is none.
        val response = repository.getContents("auto_order_instructions", cityId = component).first()

        // Both checks throw IllegalStateException, so a wrong block type or empty text reaches
        // callers as a failure, never as an empty string.
        check(response.block == ContentBlockType.AUTO_ORDER_INSTRUCTIONS) {
            "AutoOrder instructions content block should be ContentBlockType.AUTO_ORDER_INSTRUCTIONS"
        }
        val content = response.content
        check(!content.isNullOrEmpty()) { "AutoOrder instructions content is null or empty" }
        return content
    }
}
