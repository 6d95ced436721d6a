package app.catalog

import app.catalog.model.CategoryInfo
import app.listeners2.Slide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.teldevex.petshop.network.models.type.OrderStatusCode

/**
 * Loads the catalog main screen: moves the state to loading, then fills it with slides, categories
 * and brands.
 */
class FetchCatalogMainContent(
    private val viewModel: CatalogViewModel,
) {
    class FetchFirstInfo(
        private val viewModel: CatalogViewModel,
    ) {

        suspend operator fun invoke(): FirstInfo {
            return viewModel.deps.firstInfoFetcher()
        }
    }

    class FetchCategories(
        private val viewModel: CatalogViewModel,
    ) {

        suspend operator fun invoke(): List<CategoryInfo> {
            return viewModel.deps.getCategoriesUseCase.fetchCategories()
        }
    }

    class FetchSlides(
        private val viewModel: CatalogViewModel,
    ) {
        // Finished and cancelled orders are not shown as slides
        suspend operator fun invoke(): List<Slide> =
            viewModel.deps.getSliderInfoInteractor.getSliderInfo().mapNotNull {
                when (it.type) {
                    SliderType.ACTION -> Slide.BannerSlide(checkNotNull(it.banner))
                    SliderType.LAST_ORDER ->
                        when (it.order?.status?.code) {
                            OrderStatusCode.COMPLETED,
                            OrderStatusCode.CANCELED,
                            -> null

                            else -> Slide.OrderSlide(checkNotNull(it.order))
                        }
                }
            }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        // Requires the current state to be a SearchState, otherwise the cast throws; the search
        // text is carried into the new state.
        val s = (viewModel.currentState as SearchState).search

        viewModel.currentState = SearchState.LoadingState(
            search = s,
        )

        // First info is fetched only with a valid refresh token, and it finishes before slides and
        // categories are loaded.
        if (viewModel.deps.refreshTokenChecker.isRefreshTokenValid()) {
            viewModel.launchCatching(scope, {}) { FetchFirstInfo(viewModel).invoke() }
                .await()
        }

        // Categories load in parallel with slides; a failure surfaces at the await below, not
        // through launchCatching.
        val categoriesJob = scope.async {
            FetchCategories(viewModel).invoke()
        }

        val slides = viewModel
            .launchCatching(scope, {}) { FetchSlides(viewModel).invoke() }
            .await()

        // A null result means the slide fetch failed; the content then shows an empty slide list.
        if (slides != null) {
            viewModel.onSlidesLoaded(slides)
        }

        // The state is read again because it may have changed while the data was loading.
        val s2 = (viewModel.currentState as SearchState).search

        viewModel.currentState = SearchState.Content(
            search = s2,
            slides = slides.orEmpty(),
            categories = categoriesJob.await(),
            brands = BrandsRegistry.list(),
        )
    }
}
