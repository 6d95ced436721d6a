package app.search

import app.product5.Product
import app.product5.ProductBase
import productstate.ProductItemState

fun SearchState.findProduct(id: Int): Product {
    // Throws IllegalArgumentException unless the state is Content.
    val content = requireNotNull(this as? SearchState.Content) {
        "Can't find product with id:$id, current Search screen state isn't Content"
    }
    // first throws NoSuchElementException when no product contains the id.
    return content.products.first { it.product.containsVariant(id) }.product
}

fun SearchState.findVariant(id: Int): ProductBase {
    return this.findProduct(id).variants.orEmpty().first { it.id == id }
}

/**
 * Products with the same variant ids in the same order give equal keys, so distinctProducts
 * keeps only the first of them; a product with no variants is its own key. The search list
 * keys its rows on the same value, so each key is unique there.
 */
internal fun ProductItemState.variantIdsKey(): Any {
    return this.product.variants.orEmpty().map { it.id }.ifEmpty { this.product }
}

fun List<Product>.distinctProducts(isButtonsDescriptionVisible: Boolean): List<ProductItemState> =
    map { product -> ProductItemState(product, isButtonsDescriptionVisible, isLoading = false) }
        .distinctBy { it.variantIdsKey() }
