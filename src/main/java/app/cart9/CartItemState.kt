package app.cart9

/**
 * What a cart row shows (CartProduct): a product with its counter, one with engraving lines, one out of stock,
 * or one removed on this screen and not yet undone. Written from its caller.
 */
enum class CartItemState {
    Product,
    ProductWithEngraving,
    Unavailable,
    Deleted,
}
