/*
 * Turns link taps into info bottom-sheet effects, loading each content type's text once and
 * serving later taps from a per-type cache. An uncached tap launches one tracked load; while that
 * load is active, other uncached taps are ignored. The view state stays empty; the only output is
 * effects.
 */
package auth.footer

import androidx.lifecycle.viewModelScope
import app.screen.ScreenDependencies as BaseViewModelDeps
import app.base.state.EmptyViewState as EmptyState
import base.EmptyNavArgs
import app.base.viewmodel.BaseViewModel
import app.content.ContentInfo
import app.events3.BottomSheetEvent
import app.events3.ContentBlockEvent
import feature.info.model.InfoNavArgs
import content.usecase.GetContentsInteractor
import ru.teldevex.petshop.network.models.type.ContentBlockType

/**
 * Authentication footer view model
 */
internal class AuthFooterViewModel(
    deps: BaseViewModelDeps,
    private val contentRepository: GetContentsInteractor,
) : BaseViewModel<EmptyNavArgs, ContentBlockEvent, EmptyState, BottomSheetEvent>(
    EmptyState,
    deps
) {

    /**
     * Cached entries are kept for the view model's lifetime and are never evicted.
     */
    private val contentCache = LinkedHashMap<ContentBlockType, InfoNavArgs>()

    override fun handleAction(action: ContentBlockEvent) {
        when (action) {
            is ContentBlockEvent.OnLinkClick -> {
                val contentType = action.type
                val navArgs = contentCache[contentType]

                if (navArgs == null) {
                    val job = jobs[JOB_KEY]
                    // This guard drops the tap even when it is for a different type than the load
                    // in progress, so at most one fetch runs at a time.
                    if (job?.isActive == true) return
                    // The first returned item's content is used; an empty list or null content
                    // throws inside the coroutine, and nothing is then cached or sent.
                    viewModelScope.launchTracked(key = JOB_KEY, block = {
                        val content = contentRepository.getContents(contentType)
                            .firstOrNull<ContentInfo>()
                            ?.content
                            ?: error("Error while content composition")

                        InfoNavArgs(htmlContent = content, city = null).also {
                            // The result is cached before the effect is sent, so the next tap for
                            // this type skips the network.
                            contentCache[contentType] = it
                            sendEffect(BottomSheetEvent.ToInfoBottomSheet(it))
                        }
                    })
                } else {
                    sendEffect(BottomSheetEvent.ToInfoBottomSheet(navArgs))
                }
            }
        }
    }


    companion object {
        /**
         * All content types share this one job key.
         */
        private const val JOB_KEY = "content_job_key"
    }
}
