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
}
