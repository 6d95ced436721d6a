/*
 * Supplies a CartItemList built fresh from the source's thumbnails on each invocation.
 */
package app.items

import common.CartItemList
import app.product5.ProductBase

class ItemsProvider(val source: ProductBase): () -> CartItemList<*> {

    override fun invoke(): CartItemList<*> {
        return CartItemList(source.thumbnails)
    }
}
