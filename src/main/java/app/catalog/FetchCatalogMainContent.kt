/*
 * Loads the catalog main screen in stages. It sets a loading state and may first run
 * FetchFirstInfo. It then fetches categories and slides concurrently and publishes a Content
 * state. Each nested class calls one repository method, and invoke combines them inside the
 * caller's scope. The current state must stay a SearchState, or the casts throw.
 */
package app.catalog

import app.catalog.model.CategoryInfo
import app.listeners2.Slide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import ru.teldevex.petshop.network.models.type.SliderEntityType as SliderType
import app.shop.SearchState
import app.cart3.Cart as FirstInfo

class FetchCatalogMainContent(
    private val viewModel: CatalogViewModel,
) {
    class FetchFirstInfo(
        private val viewModel: CatalogViewModel,
    ) {

        suspend operator fun invoke(): FirstInfo {
            return viewModel.repositories.postNoAuthOrderUseCase()
        }
    }

    class FetchCategories(
        private val viewModel: CatalogViewModel,
    ) {

        suspend operator fun invoke(): List<CategoryInfo> {
            @Suppress("UNCHECKED_CAST") return viewModel.repositories.getOrderSbpUseCase.invoke() as List<CategoryInfo>
        }
    }

    class FetchSlides(
        private val viewModel: CatalogViewModel,
    ) {
        // Finished and cancelled orders are not shown as slides
        suspend operator fun invoke(): List<Slide> =
            viewModel.repositories.postOrderUseCase.getSliderInfo().mapNotNull {
                when (it.type) {
                    SliderType.BANNER -> Slide.BannerSlide(checkNotNull(it.banner))
                    SliderType.ORDER ->
                        when (it.order?.orderStatus?.code) {
                            OrderStatusCode.COMPLETED,
                            OrderStatusCode.CANCELED,
                            -> null

                            else -> Slide.OrderSlide(checkNotNull(it.order))
                        }
                }
            }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        val s = (viewModel.getCurrentState() as SearchState).search

        viewModel.setCurrentState(SearchState.LoadingState(
            search = s,
        ))

        // When rawQueryUseCase returns true, FetchFirstInfo must finish before categories and
        // slides are requested, and its result is discarded.
        if (viewModel.repositories.rawQueryUseCase()) {
            viewModel.launchCatching(scope, {}) { FetchFirstInfo(viewModel).invoke() }
                .await()
        }

        // Categories load alongside slides but are not wrapped in launchCatching, so a failure
        // here surfaces at categoriesJob.await() below.
        val categoriesJob = scope.async {
            FetchCategories(viewModel).invoke()
        }

        val slides = viewModel
            .launchCatching(scope, {}) { FetchSlides(viewModel).invoke() }
            .await()

        // A null slides result skips tracking and becomes an empty list in Content.
        if (slides != null) {
            viewModel.trackMainOpen(slides)
        }

        // The search is read again because it may have changed while loading.
        val s2 = (viewModel.getCurrentState() as SearchState).search

        viewModel.setCurrentState(SearchState.Content(
            search = s2,
            slides = slides.orEmpty(),
            categories = categoriesJob.await(),
        ))
    }
}
