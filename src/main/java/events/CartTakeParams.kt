package events

/** What a cart-take event reports: the product, whether the user is signed in, its availability, the cart, the position and the category it was opened from. */
class CartTakeParams(
    val productId: Int,
    val isAuthorized: Boolean,
    val isAvailable: Boolean,
    val cartType: String,
    val position: Int?,
    val categoryName: String,
)
