/*
 * Wraps the first auto-order instructions block's content in untitled info arguments, or returns
 * null when there is no block or no content.
 */
package app.more.screen

import feature.info.model.InfoNavArgs
import ru.teldevex.petshop.network.models.type.ContentBlockType

internal suspend fun autoOrderInstructionsLookup(viewModel: MoreViewModel): InfoNavArgs? {
    val content = viewModel.component.third
        .getContents(ContentBlockType.AUTO_ORDER_INSTRUCTIONS)
        .firstOrNull()
        ?.content
    return content?.let { InfoNavArgs(it, null) }
}
