/*
 * Adds a titled grid of product cards to a lazy list: one title item, then one row per
 * SuggestGridItemState, with each row laying out its products side by side as equal-width cards.
 * The title and every row compute the same background colour from state.background, so they share
 * one background. Each product's click handlers are built once per callbacks and item pair, and
 * they map card events onto SuggestGridCallbacks. A sample state with three rows of identical
 * products is also defined here.
 */
package components.suggestions

import app.catalog.screen.CatalogScreen
import app.suggest.CartButtonState
import app.suggest.SuggestGridCallbacks
import app.suggest.SuggestGridItemState
import app.suggest.SuggestGridRowItemState
import app.suggest.SuggestGridState
import app.suggest.SuggestProductState
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import util.ColorParser

/**
 * Adds the "similar goods" title and the product grid rows to the list.
 */
fun LazyListScope.addSimilarGoods(
    state: SuggestGridState,
    actions: SuggestGridCallbacks,
) {
    // This fixed key must not equal any row key, because row keys come from
    // SuggestGridItemState.key and Compose rejects duplicate keys in one list.
    item(key = "SuggestGridTitle") {
        val dimensions = LocalDimensions.current
        val defaultBackground = LocalColorScheme.current.background
        // Falls back to the theme background when the colour string can't be parsed.
        val backgroundColor = remember(state.background) {
            ColorParser.parseColor(state.background)
                ?.let { Color(it) }
                ?: defaultBackground
        }

        Text(
            text = state.title,
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(
                    start = dimensions.sizeDp16,
                    top = dimensions.sizeDp16,
                    end = dimensions.sizeDp16,
                ),
            style = LocalIndication.current.title,
        )
    }

    // SemanticsTagLambda(0) returns each row's key, and NoOpLambda gives null for every row, so
    // all rows share one content type and can reuse each other's compositions.
    val keyOf = SemanticsTagLambda(0)
    items(
        count = state.items.size,
        key = { keyOf(state.items[it]) },
        contentType = { NoOpLambda.instance(state.items[it]) },
    ) { index ->
        val item = state.items[index]
        val dimensions = LocalDimensions.current
        val defaultBackground = LocalColorScheme.current.background
        // This is the same parse as for the title, remembered per row; it reruns only when
        // state.background changes, so a value such as the sample's "#FFF2F2F2" is parsed once and
        // kept across recompositions.
        val backgroundColor = remember(state.background) {
            ColorParser.parseColor(state.background)
                ?.let { Color(it) }
                ?: defaultBackground
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(
                    start = dimensions.sizeDp8,
                    top = dimensions.gridRowTopPadding,
                    end = dimensions.sizeDp8,
                ),
            horizontalArrangement = Arrangement.spacedBy(dimensions.sizeDp4),
            verticalAlignment = Alignment.Top,
        ) {
            // Each card gets weight(1f), so the row width left after the sizeDp4 gaps is split
            // evenly; three products each get a third of it.
            item.items.forEach { rowItem ->
                val onClick = remember(actions, rowItem) { ItemFirstAction(actions, rowItem) }
                // The handlers are keyed on actions and rowItem, so these handler objects are
                // rebuilt only when either of them changes.
                val onLeftIconClick = remember(actions, rowItem) { ItemSecondAction(actions, rowItem) }
                val onRightIconClick = remember(actions, rowItem) { ItemThirdAction(actions, rowItem) }
                // onLeftIconClick is passed for both onCartClick and onAddToCartClick, and
                // onButton1Click (ItemFourthAction) drives onRemoveFromCartClick.
                val onButton1Click = remember(actions, rowItem) { ItemFourthAction(actions, rowItem) }
                // the built card (catalog CatalogScreen) draws no heart: onRightIconClick waits for it
                CatalogScreen(
                    state = rowItem.product,
                    onProductClick = onClick,
                    onCartClick = onLeftIconClick,
                    onAddToCartClick = onLeftIconClick,
                    onRemoveFromCartClick = onButton1Click,
                    modifier = Modifier
                        .weight(1f)
                        .height(LocalDimensions.current.productCardHeight),
                )
            }
        }
    }
}

/**
 * The three rows share the same SuggestGridItemState contents: the first keeps key 1 and the other
 * two come from withKey(2) and withKey(3). Row keys become lazy list keys, so these values must
 * differ.
 */
@JvmField
val sampleState: SuggestGridState =
    SuggestGridState(
        title = "Похожие товары",
        items = SuggestGridItemState(
            key = 1,
            items = listOf(
                SuggestGridRowItemState(
                    productId = 1,
                    product = SuggestProductState(
                        "",
                        "-15%",
                        "1 000 ₽",
                        "Зоо",
                        "поросенок",
                        "85 г",
                        CartButtonState.CartButton,
                    ),
                ),
                SuggestGridRowItemState(
                    productId = 1,
                    product = SuggestProductState(
                        "",
                        "-15%",
                        "1 000 ₽",
                        "Зоо",
                        "поросенок",
                        "85 г",
                        CartButtonState.CartButton,
                    ),
                ),
                SuggestGridRowItemState(
                    productId = 1,
                    product = SuggestProductState(
                        "",
                        "-15%",
                        "1 000 ₽",
                        "Зоо",
                        "поросенок",
                        "85 г",
                        CartButtonState.CartButton,
                    ),
                ),
            ),
        ).let { item ->
            listOf(item, item.withKey(2), item.withKey(3))
        },
        background = "#FFF2F2F2",
    )
