/*
 * Opens an info sheet for a content key. Its arguments are built once per key and reused until the
 * cache is cleared.
 */
package app.more.screen

import feature.info.model.InfoNavArgs
import app.screen.contract.SheetNavigation

internal suspend fun fetchInformationContentSuspend(
    viewModel: MoreViewModel,
    contentKey: ContentKey,
    contentBuilder: suspend () -> InfoNavArgs?,
) {
    val navArgs =
        viewModel.cache.getOrPut(contentKey) { contentBuilder() ?: error("Error while content composition") }
    viewModel.sendEffect(SheetNavigation.InfoSheet(navArgs))
}
