/*
 * Shows an add-to-cart dialog for the single product carried in the navigation args. Creating the
 * view model starts buildContent, which checks the product's express availability. If express is
 * available, it adds one unit to the express cart and shows a success state. Otherwise it shows a
 * state with the express address line and offers the regular cart. Dialog events reach
 * handleAction, which tracks analytics tagged cartType "express" and emits DialogAction.Dismiss.
 * The add button toggles isCartButtonLoading around the use case call.
 */
package addtocart

import app.navigation10.CartRefresher as AddToCartCoordinator
import addtocart2.AddToExpressCartWithoutQueueUseCase
import analytics.AddToBaseCartEvent
import analytics.GoToCartEvent
import analytics.GoToCatalogEvent
import androidx.lifecycle.viewModelScope
import actionhandler.EventSink as ActionConsumer
import actionhandler.MainSuccessAction
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import app.base.viewmodel.BaseViewModel
import app.cart3.CartProduct
import app.cart5.AddToCartUseCase
import app.cart.model.CartEvent
import app.cart.model.Scenario as CartScenario
import app.cart.model.CartState
import app.cart.model.DialogAction
import app.di.inject.GetLocationInteractor
import location.CitySelection as Location
import app.nav.args.AddToCartNavArgs as AddToCartArgs
import app.placemark.ContextStringProvider as ResourceProvider
import app.screen.ScreenDependencies
import kotlinx.coroutines.launch

class AddToCartViewModel(
    private val args: AddToCartArgs,
    dependencies: ScreenDependencies,
    private val addToExpressCartWithoutQueueUseCase: AddToExpressCartWithoutQueueUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val getLocationInteractor: GetLocationInteractor,
    private val addToCartCoordinator: AddToCartCoordinator,
    private val resources: ResourceProvider,
    @MainSuccessAction private val mainSuccessActionConsumer: ActionConsumer<String>,
) : BaseViewModel<AddToCartArgs, CartEvent, CartState, DialogAction>(CartState.Loading, dependencies) {

    init {
        // Runs at construction, so the state starts as CartState.Loading and becomes Content only
        // when the launched coroutine reaches setState.
        buildContent()
    }

    override fun handleAction(action: CartEvent) {
        when (action) {
            // Dismiss is sent before the coordinator runs. The coordinator call is launched on
            // viewModelScope, so it is not tied to the dialog's lifetime.
            CartEvent.OnGoToCartClick -> {
                val builder = ParamsBuilder()
                builder.put("cartType", "express")
                dependencies.analytics.track(
                    GoToCartEvent("express.successadd.cart.go", AnalyticsParams(builder.params.toMap()))
                )

                sendEffect(DialogAction.Dismiss)
                onGoToCartClicked()
            }
            CartEvent.OnAddToCartClick -> onAddToCartClicked()
            CartEvent.OnCloseClick -> sendEffect(DialogAction.Dismiss)
            CartEvent.OnShoppingClick -> {
                val builder = ParamsBuilder()
                builder.put("cartType", "express")
                dependencies.analytics.track(
                    GoToCatalogEvent("express.successadd.catalog.go", AnalyticsParams(builder.params.toMap()))
                )

                sendEffect(DialogAction.Dismiss)
            }
        }
    }

    private fun buildContent() {
        launchTracked(viewModelScope, {
            // Comparing with true means a false or null value takes the unavailable branch.
            if (args.product.product.productBaseInfo.availableExpress == true) {
                // Adds quantity 1 before setState, so the success title appears only after the use
                // case returns.
                addToExpressCartWithoutQueueUseCase(args.product, 1)
                setState(
                    buildContentState(
                        args.product,
                        resources.getString(2131820611),
                        null,
                        CartScenario.AvailableExpress,
                    )
                )
            } else {
                setState(
                    buildContentState(
                        args.product,
                        resources.getString(2131820610),
                        buildAddressLine(getLocationInteractor.getLocation(), resources.getText(2131820616)),
                        CartScenario.UnavailableExpress,
                    )
                )
            }
        }, { sendEffect(DialogAction.Dismiss) })
    }

    private fun onAddToCartClicked() {
        launchTracked(viewModelScope, {
            val builder = ParamsBuilder()
            builder.put("cartType", "express")
            dependencies.analytics.track(
                AddToBaseCartEvent("express.onlybasecart.addbasecart.take", AnalyticsParams(builder.params.toMap()))
            )

            // Passing currentState as the fallback leaves non-Content states as they are. For a
            // Content state, only the loading flag changes.
            updateStateWithFlag(currentState, true)
            addToCartUseCase(args.product, null, 1)
            updateStateWithFlag(currentState, false)
            // The success message is posted to the main success consumer before the dismiss effect
            // is sent.
            mainSuccessActionConsumer.post(resources.getString(2131820612))
            sendEffect(DialogAction.Dismiss)
        }, { updateStateWithFlag(currentState, false) })
    }

    private fun onGoToCartClicked() {
        viewModelScope.launch {
            addToCartCoordinator.run()
        }
    }

    // Copies the shown content with the new flag, or falls back to the given state
    private fun updateStateWithFlag(state: CartState, flag: Boolean) = when (val currentState = currentState) {
        is CartState.Content -> setState(
            currentState.copy(
                isCartButtonLoading = flag,
            )
        )
        else -> setState(state)
    }

    private fun buildContentState(
        product: CartProduct,
        title: String,
        description: String?,
        scenario: CartScenario,
    ): CartState.Content {
        return CartState.Content(
            title = title,
            cause = description,
            image = product.product.thumbnails.firstOrNull() ?: "",
            brand = product.product.productBaseInfo.brandName,
            description = product.product.title,
            variant = product.product.productBaseInfo.variantTitle,
            scenario = scenario,
        )
    }

    private fun buildAddressLine(location: Location, prefix: String): String? {
        val info = location.expressAddress
        if (info != null) {
            val address = info.shortAddress
            if (address != null) {
                // For example, prefix "A" and shortAddress "B 1" give "A B 1", joined by one
                // space.
                return "$prefix $address"
            }
        }
        return null
    }

    // The state setter that the other BaseViewModel version (setState/sendEffect/launchTracked) has
    private fun setState(state: CartState) {
        currentState = state
    }

    /**
     * Builds one view model per AddToCartArgs, so each dialog gets its own product.
     */
    interface Factory {
        fun create(args: AddToCartArgs): AddToCartViewModel
    }
}
