/*
 * Helpers for search state: lookups of a product or variant by id, wrapping products into list
 * items, and building a suggestion slider that is placed into the product list. The slider takes
 * its title and background from the response's addition map and builds each item from a product's
 * current variant.
 */
package app.ui.state

import app.R
import app.core.Pager
import app.format.formatPrice
import app.placemark.ContextStringProvider
import app.product.Product
import app.product5.ProductBase
import app.suggest.CartButtonState
import app.suggest.SuggestProductState
import app.suggest.SuggestSliderItemState
import app.suggest.SuggestSliderState
import productstate.ProductItemState

/**
 * Matches on the current variant's id only; first throws when no item matches.
 */
internal fun Pager<Product>.findItemById(productId: Int): Product {
    return items.first { it.currentVariant.id == productId }
}

/**
 * Returns a 1-based position, so an item at list index 0 gives 1; throws like findItemById when
 * the id is absent.
 */
internal fun Pager<Product>.indexOfItemById(productId: Int): Int {
    return items.let { list -> list.indexOf(list.first { it.currentVariant.id == productId }) + 1 }
}

/**
 * Unlike the Pager lookups, this matches any variant of a product; it throws if the state isn't
 * Content or no product contains the id.
 */
internal fun SearchState.findProductById(productId: Int): Product {
    return requireNotNull(this as? SearchState.Content) { "Can't find product with id:$productId, current Search screen state isn't Content" }
        .products
        .filterIsInstance<ListItem.ProductItem>()
        .first { it.productState.product.containsVariant(productId) }
        .productState
        .product
}

internal fun SearchState.findVariantById(productId: Int): ProductBase {
    return findProductById(productId).variants.orEmpty().first { productId == it.id }
}

/**
 * Every item gets the same description flag and inAction false; a later item whose stableId
 * repeats an earlier one is dropped.
 */
internal fun List<Product>.wrapAndDistinct(isButtonsDescriptionVisible: Boolean): ArrayList<ListItem.ProductItem> {
    return map {
        ListItem.ProductItem(
            ProductItemState(
                product = it,
                isButtonsDescriptionVisible = isButtonsDescriptionVisible,
                inAction = false,
            ),
            true,
        )
    }.distinctBy { it.stableId() } as ArrayList<ListItem.ProductItem>
}

/**
 * getValue throws if either addition key is missing, and one variant without a title fails the
 * whole slider.
 */
private fun buildSuggestSlider(response: Pager.Response<Product>, resources: ContextStringProvider): SuggestSliderState {
    val title = response.addition.getValue("suggest_slider_title")
    val background = response.addition.getValue("suggest_slider_background")

    val items = response.items.map { it.currentVariant }

    val state = items
        .mapIndexed { index, item ->
            val image = item.thumbnails.firstOrNull().orEmpty()
            val badge = item.discount?.let { "-${it.value}%" }
            val price = resources.getString(R.string.catalog_product_cost, formatPrice(item.price))
            val title = item.title ?: error("Product with id:${item.id} have not title value")

            // A positive cart count shows a counter whose plus button stays enabled while stock
            // exceeds it, e.g. 2 in cart of 3 available; zero shows the idle button.
            val cartButtonState = item.countInCart
                .takeIf { it > 0 }
                ?.let {
                    CartButtonState.Counter(
                        count = it.toString(),
                        increaseButtonEnabled = item.availableCount > it,
                    )
                } ?: CartButtonState.CartButtonIdle

            SuggestSliderItemState(
                id = item.id,
                position = index,
                product = SuggestProductState(
                    image = image,
                    discountText = badge,
                    price = price,
                    brand = item.brandName,
                    title = title,
                    subTitle = item.variantTitle,
                    cartButton = cartButtonState
                )
            )
        }

    return SuggestSliderState(
        title = title,
        background = background,
        items = state,
    )
}

internal fun buildItemsWithSuggestions(
    list: ArrayList<ListItem>,
    suggestions: Pager.Response<Product>?,
    resources: ContextStringProvider,
): List<ListItem> {
    // The suggestion slider goes after the first two items
    return buildList {
        // With five items the result is items 0 and 1, the slider, then items 2 to 4; with two or
        // fewer, the slider, if any, goes last.
        if (list.size <= 2) {
            addAll(list)

            if (suggestions != null) {
                add(ListItem.SuggestItem(buildSuggestSlider(suggestions, resources)))
            }
        } else {
            addAll(list.subList(fromIndex = 0, toIndex = 2))

            if (suggestions != null) {
                add(ListItem.SuggestItem(buildSuggestSlider(suggestions, resources)))
            }

            addAll(list.subList(fromIndex = 2, toIndex = list.size))
        }
    }
}
