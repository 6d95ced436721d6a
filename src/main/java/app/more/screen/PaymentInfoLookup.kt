/*
 * Puts the first payment info block's content into untitled info arguments. Returns null when no
 * block or content exists.
 */
package app.more.screen

import feature.info.model.InfoNavArgs
import ru.teldevex.petshop.network.models.type.ContentBlockType

internal suspend fun paymentInfoLookup(viewModel: MoreViewModel): InfoNavArgs? {
    val content = viewModel.component.third
        .getContents(ContentBlockType.PAYMENT_INFO)
        .firstOrNull()
        ?.content
    return content?.let { InfoNavArgs(it, null) }
}
