/*
 * Defers an add-to-cart request until a city is known. When the location has no city, addToCart
 * stores the requested count and starts the location flow. A later showAddToCartDialog call
 * retries the request under a mutex, loading product details and opening the add-to-cart dialog
 * once a city exists. clear resets the stored request.
 */
package environment

import app.di.inject.GetLocationInteractor
import app.navigation10.DialogCoordinator
import app.domain.profile.GetProfileAddressesUseCase
import app.error.ErrorHandler
import app.nav.args.AddToCartNavArgs
import app.nav.args.EditAddressNavArgs
import app.nav.args.LocationNavArgs
import app.navigation6.Parent
import domain.express.ExpressManager
import domain.product.usecase.GetProductDetailsInteractor
import kotlinx.coroutines.sync.Mutex

class ExpressManagerImpl(
    private val getLocationInteractor: GetLocationInteractor,
    private val getProductDetailsInteractor: GetProductDetailsInteractor,
    private val getProfileAddressesUseCase: GetProfileAddressesUseCase,
    private val exceptionHandler: ErrorHandler,
    private val dialogCoordinator: DialogCoordinator,
) : ExpressManager {

    private val scope = Mutex()
    /**
     * Set only when addToCart found no city; showAddToCartDialog does nothing while it is null.
     */
    private var pendingCount: Int? = null
    /**
     * Keeps showAddToCartDialog from reopening the address flow on repeated calls while the city
     * is still missing.
     */
    private var dialogShown = false

    override suspend fun addToCart(
        count: Int,
        onShowLocationDialog: () -> Unit,
        onShowAddressDialog: () -> Unit,
        onAddToCart: suspend () -> Unit,
    ) {
        if (getLocationInteractor.getLocation().city == null) {
            pendingCount = count
            onShowLocationDialog()
            checkProfileAddress(onShowAddressDialog)
        } else {
            onAddToCart()
        }
    }

    override suspend fun showAddToCartDialog() {
        scope.lock()
        try {
            val count = pendingCount ?: return
            if (getLocationInteractor.getLocation().city == null) {
                if (!dialogShown) {
                    dialogShown = true
                    checkProfileAddress {}
                }
                return
            }
            // A failure is reported through the error handler rather than thrown; a variant with
            // no available stock opens no dialog, and either way the pending request is cleared.
            val result = runCatching { getProductDetailsInteractor(count, null).findCurrentVariant() }
            result.exceptionOrNull()?.let { exceptionHandler.showError(it, false) }
            result.getOrNull()?.let { productDetails ->
                if (productDetails.availableCount >= 1) {
                    dialogCoordinator.onEvent(AddToCartNavArgs(productDetails.toCartItem()))
                }
            }
            clear()
        } finally {
            scope.unlock()
        }
    }

    private suspend fun checkProfileAddress(onProfileLoaded: () -> Unit) {
        val result = runCatching { getProfileAddressesUseCase() }
        // The callback runs whether or not loading succeeded; a loading failure is rethrown only
        // afterwards, from getOrThrow.
        onProfileLoaded()
        val list = result.getOrThrow()
        if (list.isEmpty()) {
            dialogCoordinator.onEvent(EditAddressNavArgs(parent = Parent.LocationParent))
        } else {
            dialogCoordinator.onEvent(LocationNavArgs(city = null))
        }
    }

    override fun clear() {
        pendingCount = null
        dialogShown = false
    }
}
