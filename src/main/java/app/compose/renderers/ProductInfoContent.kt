/*
 * Fills a lazy list with product detail rows. It is a function object that is applied to a
 * LazyListScope. The order of the builder calls sets the order on screen: header images, variants,
 * the suggestion slider or a divider, one row per button label, and then, when a grid is present,
 * a divider and similar goods. Each item gets a key, which lets the list keep its item state
 * across recompositions.
 */
package app.compose.renderers

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.State
import actions.ButtonLabel
import app.productdetail.state.ProductEvent
import app.product5.ProductVariants
import app.suggest.SuggestGridCallbacks
import app.suggest.SuggestGridState
import app.suggest.SuggestSliderCallbacks
import app.suggest.SuggestSliderState
import suggestions.addSimilarGoods

class ProductInfoContent(
    private val suggestSlider: SuggestSliderState?,
    private val items: ArrayList<ButtonLabel>,
    private val suggestGrid: SuggestGridState?,
    private val gridConfig: SuggestGridCallbacks,
    private val onItemClick: (ProductEvent) -> Unit,
    private val imageState: State<*>,
    private val detailState: State<*>,
    private val sliderState: State<*>,
    private val product: ProductVariants,
    private val sliderConfig: SuggestSliderCallbacks,
) : (LazyListScope) -> Unit {

    override fun invoke(builder: LazyListScope) {
        val image = imageState
        val detail = detailState
        val clickHandler = onItemClick
        val slider = sliderState

        builder.item(key = "ProductInfoPageImages") {
            ProductInfoHeaderItem(clickHandler, image, detail, slider)
        }

        val variants = product
        builder.item(key = "ProductDetails") {
            VariantsItem(variants, clickHandler)
        }

        // When there is no slider, a divider takes its place, so there is always a separator above
        // the button rows.
        val sliderItem = suggestSlider
        if (sliderItem != null) {
            val config = sliderConfig
            builder.item(key = "SuggestSlider") {
                ProductInfoPriceItem(sliderItem, config)
            }
        } else {
            builder.item(key = "ButtonsTopDivider") {
                HorizontalDivider()
            }
        }

        val buttons = items
        // Keys are the button names, so two labels with the same name would give duplicate keys,
        // which LazyList rejects with an exception. A name equal to one of the fixed string keys,
        // such as "SuggestSlider", would clash in the same way.
        builder.itemsIndexed(buttons, key = ButtonLabelMapper()) { index, button ->
            VariantRowRenderer(index, button, buttons, clickHandler)
        }

        val grid = suggestGrid
        // The divider and the similar-goods grid are added together, only when the grid state is
        // non-null.
        if (grid != null) {
            builder.item(key = "SuggestGridDivider") {
                HorizontalDivider()
            }
            builder.addSimilarGoods(grid, gridConfig)
        }
    }
}
