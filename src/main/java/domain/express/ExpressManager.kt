package domain.express

/**
 * Adding an express-delivery product to the cart, which needs a city (and an address) first: an add
 * without a city is kept pending, the location/address dialogs open, and the pending add is resumed
 * by showAddToCartDialog() once the location is known (SingleActivity resumes it after sign-in).
 * Implemented by environment.ExpressManagerImpl.
 */
interface ExpressManager {
    suspend fun addToCart(
        count: Int,
        onShowLocationDialog: () -> Unit,
        onShowAddressDialog: () -> Unit,
        onAddToCart: suspend () -> Unit,
    )

    suspend fun showAddToCartDialog()

    fun clear()

    // The call forms the screens use for addToCart (the first argument is the product's id).
    suspend fun addToExpressCart(productId: Int, onShowLocationDialog: () -> Unit, onShowAddressDialog: () -> Unit, onAddToCart: suspend () -> Unit) = addToCart(productId, onShowLocationDialog, onShowAddressDialog, onAddToCart)
    suspend fun execute(productId: Int, onIncrement: () -> Unit, onDecrement: () -> Unit, block: suspend () -> Unit) = addToCart(productId, onIncrement, onDecrement, block)
    suspend fun withAuth(favoriteIdValue: Int, onFavoriteAdded: () -> Unit, onFavoriteRemoved: () -> Unit, block: suspend () -> Unit) = addToCart(favoriteIdValue, onFavoriteAdded, onFavoriteRemoved, block)
    suspend fun withCartAdding(cartProductId: Int, onCartAddingStart: () -> Unit, onCartAddingEnd: () -> Unit, block: suspend () -> Unit) = addToCart(cartProductId, onCartAddingStart, onCartAddingEnd, block)
}
