/*
 * Builds the catalog screen as one lazy column of three keyed items (a slider, a category grid and
 * a brand row), all read from a SearchState.Content. Every interaction ends as a ScreenEvent
 * passed to the single action callback. Slider taps go through a PetshopSliderActions bundle,
 * which maps each kind of id to its own event. A sample Content is also assembled from shared
 * sample slides, categories and brands.
 */
package app.ui.brands

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.autoscroll.AutoScrollSlider
import app.listeners2.PetshopSliderActions
import app.shop.ScreenEvent
import app.shop.SearchState
import app.theme.LocalDimensions

@Composable
fun Brands(
    content: SearchState.Content,
    action: (ScreenEvent) -> Unit
) {

    // The list state is remembered, so the scroll position survives recomposition.
    val lazyListState = rememberLazyListState()
    // remember has no keys, so this bundle is built once while the composable stays in the
    // composition and keeps the action lambda captured on the first composition.
    val actions = remember {
        PetshopSliderActions(
            onSlideClick = { slideId -> action(ScreenEvent.SlideClick(slideId)) },
            listeners = Listeners(
                contests = { contestId -> action(ScreenEvent.ContestListener(contestId)) },
                events = { eventId -> action(ScreenEvent.EventListenerNavigate(eventId)) },
                brands = { brandId -> action(ScreenEvent.BrandListenerNavigate(brandId)) },
                shelters = { shelterId -> action(ScreenEvent.ShelterListenerNavigate(shelterId)) },
                unknown = { value -> action(ScreenEvent.UnknownListenerNavigate(value)) }
            ),
            longClick = { route -> action(ScreenEvent.RouteLongClick(route)) }
        )
    }


    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState
    ) {
        // The items are emitted by the LazyListScope extension below, which keeps the column body
        // to a single call.
        standardCatalogItems(
            content = content,
            actions = actions,
            action = action
        )
    }

}

private val sampleSlides = app.autoscroll.sampleSlides

/**
 * The sample content has an empty search query and takes the top-level categories and brands
 * lists.
 */
private val sampleContent = SearchState.Content(
    searchQuery = "",
    slides = sampleSlides,
    categories = categories,
    brands = brands
)

/**
 * Each item gets a fixed string key, so the lazy list keeps item identity across recompositions
 * even when the content changes.
 */
private fun LazyListScope.standardCatalogItems(
    content: SearchState.Content,
    actions: PetshopSliderActions,
    action: (ScreenEvent) -> Unit
) {

    // The spacer sits inside the same item as the slider, so the gap scrolls with it and needs no
    // key of its own.
    item(key = "slides") {
        AutoScrollSlider(
            slides = content.slides,
            actions = actions
        )

        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.height(
                LocalDimensions.current.spacingL
            )
        )
    }

    item(key = "categories") {
        CategoryList(
            categories = content.categories,
            action = action
        )
    }

    // BrandRow receives only the brand list, and no callback is passed to it here.
    item(key = "brands") {
        BrandRow(
            brands = content.brands
        )
    }
}
