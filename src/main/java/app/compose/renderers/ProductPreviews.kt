/*
 * Provides sample product data for previews and renders the product detail pager. ProductPager
 * derives a tab list from the product, then hands that same list and one PagerState to both TabRow
 * and a HorizontalPager. Each page's content is chosen by looking up the tab at that page's index.
 * Tab clicks and page content both report through the single action callback as ProductEvent
 * values. Top-level values are initialised in declaration order, so previewProduct exists before
 * previewVariants copies it.
 */
package app.compose.renderers

import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.order.mapping.observeProduct
import app.order.mapping.tabsFor
import app.productdetail.state.ProductEvent
import app.productdetail.state.ProductScreenState
import app.product5.ProductDetails
import app.product5.ProductDiscount
import app.product5.ProductImage
import app.product5.ProductLabel
import app.product5.ProductVariants
import app.product5.PromotionalBadge
import app.product5.ReducePriceReason
import app.suggest.SuggestGridState
import app.suggest.SuggestSliderState
import app.components.suggestions.previewSuggestGridState
import app.components.suggestions.previewSuggestSliderState
import ru.teldevex.petshop.network.models.type.ProductVariantType

// Sample product used by previews
val previewProduct = ProductDetails(
    1,
    "313",
    "473",
    "1182",
    "1500",
    "70",
    "12 \u043a\u0433",
    null,
    10,
    0,
    null,
    "Organix",
    listOf(
        ProductLabel.create("15%", "#ffF5A523"),
        ProductLabel.create("50%", "#ff213B5E"),
    ),
    "\u0414\u043b\u044f \u043a\u043e\u0442\u044f\u0442, \u0441 \u0438\u043d\u0434\u0435\u0439\u043a\u043e\u0439",
    "",
    ProductDiscount(40, null),
    "NOW FRESH \u2014 \u0435\u0434\u0438\u043d\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u0439 \u043a\u043e\u0440\u043c \u043a\u043b\u0430\u0441\u0441\u0430 \u0445\u043e\u043b\u0438\u0441\u0442\u0438\u043a, \u043a\u043e\u0442\u043e\u0440\u044b\u0439 \u043f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0438\u0442\u0441\u044f \u0438\u0437 100% \u0441\u0432\u0435\u0436\u0435\u0433\u043e \u043c\u044f\u0441\u0430 \u0438 \u043d\u0435 \u0441\u043e\u0434\u0435\u0440\u0436\u0438\u0442 \u0437\u0435\u0440\u043d\u043e\u0432\u044b\u0445. \u0412 \u043a\u043e\u0440\u043c\u0430\u0445 \u0441\u043e\u0431\u043b\u044e\u0434\u0430\u0435\u0442\u0441\u044f \u043e\u043f\u0442\u0438\u043c\u0430\u043b\u044c\u043d\u043e\u0435 \u0441\u043e\u0447\u0435\u0442\u0430\u043d\u0438\u0435 \u0431\u0435\u043b\u043a\u043e\u0432 \u0438 \u0436\u0438\u0440\u043e\u0432 \u0434\u043b\u044f \u0437\u0434\u043e\u0440\u043e\u0432\u044c\u044f \u0438 \u0434\u043e\u043b\u0433\u043e\u043b\u0435\u0442\u0438\u044f \u0412\u0430\u0448\u0435\u0433\u043e \u043f\u0438\u0442\u043e\u043c\u0446\u0430. \u041f\u0440\u0438 \u043f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0441\u0442\u0432\u0435 \u043a\u043e\u0440\u043c\u043e\u0432 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442\u0441\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u0441\u0432\u0435\u0436\u0435\u0435 \u043c\u044f\u0441\u043e \u0438\u043d\u0434\u0435\u0439\u043a\u0438, \u0443\u0442\u043a\u0438, \u043b\u043e\u0441\u043e\u0441\u044f, \u043a\u043e\u043a\u043e\u0441\u043e\u0432\u043e\u0435 \u0438 \u0440\u0430\u043f\u0441\u043e\u0432\u043e\u0435 \u043c\u0430\u0441\u043b\u043e.",
    "\u0423\u043a\u0430\u0437\u0430\u043d\u043d\u044b\u0435 \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u044f \u044f\u0432\u043b\u044f\u044e\u0442\u0441\u044f \u043e\u0440\u0438\u0435\u043d\u0442\u0438\u0440\u043e\u0432\u043e\u0447\u043d\u044b\u043c\u0438, \u043f\u043e\u0441\u043a\u043e\u043b\u044c\u043a\u0443 \u043f\u0438\u0449\u0435\u0432\u044b\u0435 \u043f\u043e\u0442\u0440\u0435\u0431\u043d\u043e\u0441\u0442\u0438 \u0436\u0438\u0432\u043e\u0442\u043d\u044b\u0445 \u0440\u0430\u0437\u043b\u0438\u0447\u0430\u044e\u0442\u0441\u044f. \u041d\u043e\u0440\u043c\u0443 \u043a\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u044f \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u043e \u0441\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u0438\u0440\u043e\u0432\u0430\u0442\u044c, \u0447\u0442\u043e\u0431\u044b \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0442\u044c \u043e\u043f\u0442\u0438\u043c\u0430\u043b\u044c\u043d\u044b\u0439 \u0432\u0435\u0441.",
    "\u0414\u0435\u0433\u0438\u0434\u0440\u0438\u0440\u043e\u0432\u0430\u043d\u043d\u0430\u044f \u0438\u043d\u0434\u0435\u0439\u043a\u0430 (14%), \u043c\u0430\u0438\u0441, \u0440\u0438\u0441, \u043a\u0443\u0440\u0438\u043d\u044b\u0439 \u0436\u0438\u0440, \u0434\u0435\u0433\u0438\u0434\u0440\u0438\u0440\u043e\u0432\u0430\u043d\u043d\u0430\u044f \u0440\u044b\u0431\u0430, \u0434\u0435\u0433\u0438\u0434\u0440\u0438\u0440\u043e\u0432\u0430\u043d\u043d\u0430\u044f \u043a\u0443\u0440\u0438\u0446\u0430, \u043f\u0438\u0432\u043d\u044b\u0435 \u0434\u0440\u043e\u0436\u0436\u0438, \u0441\u0432\u0435\u043a\u043e\u043b\u044c\u043d\u044b\u0439 \u0436\u043e\u043c, \u044f\u0438\u0447\u043d\u044b\u0439 \u043f\u043e\u0440\u043e\u0448\u043e\u043a, \u0441\u0435\u043c\u0435\u043d\u0430 \u043b\u044c\u043d\u0430, \u043b\u043e\u0441\u043e\u0441\u0435\u0432\u044b\u0439 \u0436\u0438\u0440, \u0438\u043d\u0443\u043b\u0438\u043d (\u0438\u0441\u0442\u043e\u0447\u043d\u0438\u043a \u0424\u041e\u0421). ",
    PromotionalBadge(
        "Organix",
        "\u041d\u0430 \u043c\u0435\u0448\u043a\u0438 12 \u0438 15 \u043a\u0433 \u0434\u043b\u044f \u0441\u043e\u0431\u0430\u043a",
        "",
        "",
    ),
    ReducePriceReason(
        "\u0417\u0430\u043a\u0430\u043d\u0447\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0441\u0440\u043e\u043a \u0433\u043e\u0434\u043d\u043e\u0441\u0442\u0438 \u0442\u043e\u0432\u0430\u0440\u0430",
        null,
    ),
    listOf(
        ProductImage("https://cdn.example/upload/files-new/43/8f/73/492778_400x400.jpg"),
        ProductImage("https://cdn.example/upload/files-new/43/8f/73/492778_400x400.jpg"),
        ProductImage("https://cdn.example/upload/files-new/43/8f/73/492778_400x400.jpg"),
    ),
    "269 \u20bd/\u043a\u0433",
    true,
    "41712.1",
    "https://shop.example/catalog/cats/syxkor/vzroslye_1_6let/dlya_kastrirovannyh_koshek_i_kotov_1_7let_sterilized_37_1355/",
    true,
    0,
    null,
    null,
    false,
)

/**
 * Holds two variant entries built by copying previewProduct. The first drops the discount and is
 * marked favourite. The second only changes id to 2, so the pair differs in id, discount and
 * favourite flag but shares every other field.
 */
private val previewVariants = ProductVariants(
    null,
    1,
    ProductVariantType.FLAVOR,
    listOf(
        previewProduct.copy(discount = null, isFavorite = true),
        previewProduct.copy(id = 2),
    ),
    true,
)

/**
 * Exposes previewSuggestSliderState under this file's name, with its SuggestSliderState type
 * written out.
 */
private val previewSuggestSlider: SuggestSliderState = previewSuggestSliderState

/**
 * Exposes previewSuggestGridState the same way, typed as SuggestGridState.
 */
private val previewSuggestGrid: SuggestGridState = previewSuggestGridState

/**
 * Renders the tab strip and the paged tab content for a screen in the Content state. As a
 * ColumnScope extension, it places TabRow and the pager into the caller's column. Because
 * pagerState is shared, paging moves the tab indicator. A tab click only emits ProductEvent.Tab;
 * this function never scrolls the pager itself.
 */
@Composable
fun ColumnScope.ProductPager(
    pagerState: PagerState,
    state: ProductScreenState.Content,
    action: (ProductEvent) -> Unit,
) {
    // Applies observeProduct to state.product and reads the result through value below. The tab
    // list and every page's text come from that one value, so they agree within a composition.
    val product = state.product.observeProduct()
    // Recomputes the tab list from the product on each composition. The pager indexes this list by
    // page number, so the pager's page count must not exceed tabs.size, or tabs[number] throws.
    val tabs = product.value.tabsFor()

    // Passes TabRow the same list and pagerState as the pager, so tab index i and page i refer to
    // the same ProductTab.
    TabRow(
        pagerState = pagerState,
        slides = tabs,
        action = action,
    )

    // Keeps one page beyond the visible one composed on each side (beyondViewportPageCount = 1),
    // so a neighbouring tab's content is already built when a swipe starts.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        beyondViewportPageCount = 1,
    ) { number ->
        when (tabs[number]) {
            // Gives the overview page the whole product state plus both suggestion states, while
            // the text tabs below each receive one string and the product state.
            ProductTab.OVERVIEW -> ProductInfoPage(
                state = state.product,
                suggestSliderState = state.suggestSliderState,
                suggestGridState = state.suggestGridState,
                event = action,
            )
            // Passes description as it is, while the STYLE and BOX branches below turn a null
            // feedingGuide or composition into an empty string. Each banner therefore always
            // receives non-null text.
            ProductTab.FEED -> ProductInfoBanner(
                text = product.value.description,
                state = state.product,
                event = action
            )
            ProductTab.STYLE -> ProductInfoBanner(
                text = product.value.feedingGuide ?: "",
                state = state.product,
                event = action
            )
            ProductTab.BOX -> ProductInfoBanner(
                text = product.value.composition ?: "",
                state = state.product,
                event = action
            )
            ProductTab.VARIANT -> ProductVariantsSection(
                variants = product.value.promotion,
                state = state.product,
                event = action,
            )
        }
    }
}
