package app.favorites.items

import favorites2.FavoriteProductItem

/** The key the favorites list tells its items apart by: the product's id. */
fun FavoriteProductItem.distinctKey(): Int = productItemState.product.productBaseInfo.id
