/*
 * Puts the first privacy policy block's content into untitled info arguments. Returns null if the
 * block or its content is missing.
 */
package app.more.screen

import feature.info.model.InfoNavArgs
import ru.teldevex.petshop.network.models.type.ContentBlockType

internal suspend fun privacyPolicyLookup(viewModel: MoreViewModel): InfoNavArgs? {
    val content = viewModel.component.third
        .getContents(ContentBlockType.PRIVACY_POLICY)
        .firstOrNull()
        ?.content
    return content?.let { InfoNavArgs(it, null) }
}
