/*
 * Shows a horizontal pager that cycles through banner and upcoming-order slides and scrolls by
 * itself. The pager gets a large virtual page count and each page maps back to a slide by modulo.
 * Its state is wrapped in an auto-scroll state, which also reports slide changes that are passed
 * on as onSlideShown events.
 */
package autoscroll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.listeners2.PetshopSliderActions
import app.listeners2.Slide
import app.listeners2.rememberWithOnAny
import app.profile.Banner
import app.theme.CompositionLocals
import banner.BannerImage
import checkout.model.UpcomingOrder
import orders.UpcomingOrderCard

/**
 * Each copy of the mock order gets its own negative orderId, so the five order slides differ from
 * one another.
 */
val defaultSlides: List<Slide> = listOf(
    Slide.Banner(banner = Banner.MOCK),
    Slide.Order(order = UpcomingOrder.MOCK.copy(orderId = -2)),
    Slide.Order(order = UpcomingOrder.MOCK.copy(orderId = -3)),
    Slide.Order(order = UpcomingOrder.MOCK.copy(orderId = -4)),
    Slide.Order(order = UpcomingOrder.MOCK.copy(orderId = -5)),
    Slide.Order(order = UpcomingOrder.MOCK.copy(orderId = -6))
)

@Composable
fun PetshopSlider(
    slides: List<Slide>,
    actions: PetshopSliderActions,
    modifier: Modifier = Modifier
) {
    // A large virtual page count makes the slider endless; it starts in the middle.
    val totalPageCount = if (slides.size > 1) slides.size * 500 else slides.size
    // The middle always maps to slide 0: with 3 slides, 1500 pages give page 750, and 750 % 3 = 0.
    val middlePage = if (slides.size > 1) totalPageCount / 2 else 0

    val pagerState = rememberPagerState(
        initialPage = middlePage,
        pageCount = { totalPageCount }
    )

    val autoScrollingPagerState = rememberAutoScrollState(pagerState)

    // Yields null or a slide type and index pair, which is destructured below.
    val slideChange by autoScrollingPagerState.rememberSlideChanges(slides.size)

    // Any user action on the slider stops auto-scrolling.
    val sliderActions = actions.rememberWithOnAny(onAny = autoScrollingPagerState::stopAutoScroll)

    // Keyed on the slide count, so enabling reruns only when the count changes; one or zero slides
    // never turn auto-scroll on.
    LaunchedEffect(slides.size) {
        if (slides.size > 1) {
            autoScrollingPagerState.isAutoScrollEnabled.value = true
        }
    }

    LaunchedEffect(slideChange) {
        slideChange?.let { (slideType, index) ->
            sliderActions.onSlideShown(slideType, index)
        }
    }

    val horizontalPadding = CompositionLocals.LocalSpacing.current.sizeDp16

    // The horizontal content padding lets the edges of neighbouring slides show beside the current
    // one.
    HorizontalPager(
        state = autoScrollingPagerState.pagerState,
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) { },
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        pageSpacing = CompositionLocals.LocalSpacing.current.sizeDp9
    ) { page ->
        val actualIndex = page % slides.size
        // For example, page 751 with 3 slides shows slide 1. With no slides the page count is 0,
        // so this modulo never runs.
        val slide = slides[actualIndex]

        when (slide) {
            is Slide.Banner -> {
                BannerImage(
                    imageUrl = slide.banner.image,
                    onClick = { sliderActions.onBannerClick(slide.banner) }
                )
            }
            is Slide.Order -> {
                UpcomingOrderCard(
                    order = slide.order,
                    cardActions = sliderActions.orderActions
                )
            }
        }
    }
}
