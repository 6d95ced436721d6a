package auth.footer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.deps.BaseViewModelDeps
import app.base.state.EmptyState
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
) : BaseViewModel<ContentBlockEvent, BottomSheetEvent>(
    initialState = EmptyState,
    savedStateHandle = SavedStateHandle(),
    deps = deps
) {

    /**
     * Holds loaded content per block type, so a repeated click opens the sheet without fetching
     * again.
     */
    private val contentCache = LinkedHashMap<ContentBlockType, InfoNavArgs>()

    override fun dispatchAction(action: ContentBlockEvent) {
        when (action) {
            is ContentBlockEvent.OnLinkClick -> {
                val contentType = action.type
                val navArgs = contentCache[contentType]

                if (navArgs == null) {
                    // While a fetch is active, clicks on any link type are dropped, not queued,
                    // since all share one job name.
                    val job = namedJobs[JOB_KEY]
                    if (job?.isActive == true) return
                    launchTracked(scope = viewModelScope, name = JOB_KEY) {
                        // An empty result, or a null content, raises an error inside the tracked
                        // job, so nothing is cached and the next click retries.
                        val content = contentRepository.getContents(contentType)
                            .firstOrNull<ContentInfo>()
                            ?.content
                            ?: error("Error while content composition")

                        InfoNavArgs(content = content, title = null).also {
                            // Cache before sending, so a click arriving after the effect finds the
                            // cached entry.
                            contentCache[contentType] = it
                            sendEffect(BottomSheetEvent.ToInfoBottomSheet(it))
                        }
                    }
                } else {
                    sendEffect(BottomSheetEvent.ToInfoBottomSheet(navArgs))
                }
            }
        }
    }


    companion object {
        private const val JOB_KEY = "content_job_key"
    }
}
