package app.catalog.navigation

import app.catalog3.CatalogScreen
import app.listeners.ResultListener
import app.messaging.MessageSender
import app.products.args.ProductsListArgs
import app.navigation10.PurchaseFlowCoordinator
import app.screens.AutoOrderScreenListener
import catalog.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CatalogCoordinator(
    val navigator: MessageSender,
    val eventPublisher: Logger?,
    val applicationEventBus: PurchaseFlowCoordinator?,
    val metrica: ResultListener?,
    val pharmacyInfoViewModelDelegate: AutoOrderScreenListener?,
) {

    // Opens the catalog screen again each time the tab is selected
    fun observeTabNavigation(tabSelections: Flow<Unit>, scope: CoroutineScope) {
        // Each tab selection sends a new request, even when the catalog is already shown;
        // collection stops when the scope is cancelled.
        tabSelections
            .onEach { navigator.sendRequest(CatalogScreen()) }
            .launchIn(scope)
    }

    /** A brand banner: the products list of the brand (the brand chosen in its filters), titled with its name. */
    fun openBrandProducts(brandId: Int, previousScreenTitle: String, brandName: String) {
        metrica?.onAccepted(ProductsListArgs(previousScreenTitle, brandName, null, null, listOf(brandId)))
    }

    /**
     * The publisher is reset before the catalog request is sent.
     */
    suspend fun restartCatalog() {
        eventPublisher?.reset()
        navigator.sendRequest(CatalogScreen())
    }
}
