package app.catalog

import app.listeners2.Slide
import app.shop.asContent
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import ru.teldevex.petshop.network.models.type.SliderEntityType as SliderType

/**
 * Builds slides in server order, then stores them and, only in content state, updates the shown
 * state.
 */
internal suspend fun updateCatalogMainContent(viewModel: CatalogViewModel) {
    val slides = buildList {
        viewModel.repositories.postOrderUseCase.getSliderInfo().forEach { sliderInfo ->
            when (sliderInfo.type) {
                SliderType.BANNER ->
                    Slide.BannerSlide(checkNotNull(sliderInfo.banner))
                SliderType.ORDER -> {
                    val order = sliderInfo.order
                    val statusCode = order?.orderStatus?.code
                    // Completed or canceled orders get no slide; a null order or status passes
                    // this check and fails checkNotNull.
                    if (statusCode != OrderStatusCode.COMPLETED &&
                        statusCode != OrderStatusCode.CANCELED
                    ) {
                        Slide.OrderSlide(checkNotNull(order))
                    } else {
                        null
                    }
                }
            }?.let(::add)
        }
    }
    // left out (setSlides declared nowhere; no store of the home's slides besides its state is in the build: the details source the first commit's body read slides from is here the Unit bus of ObserveUnitHandler): viewModel.setSlides(slides)
    viewModel.getCurrentState().asContent()?.copy(
        slides = slides
    )?.also { viewModel.setCurrentState(it) }
}
