/*
 * Drives the cart exceptions sheet. It starts from a placeholder StoreClosed state with no goods,
 * then init replaces it with values from CartArgs. Each CartScreenAction is mapped to an analytics
 * event and, for some actions, navigation or a posted message. Every handled action ends with a
 * Dismiss effect, which the fragment turns into closing the sheet.
 */
package app.cart.exceptions

import actionhandler.EventSink
import app.R
import checkout.model.Product
import common.CartItemList
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import actionhandler.RetainedMarker20
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import app.base.viewmodel.BaseViewModel
import app.cart7.CartExceptionAction
import app.cart7.CartExceptionsViewState
import app.cart7.CartScreenAction
import app.navigation3.RouterCartBinding
import app.nav.args.CartArgs
import app.placemark.ContextStringProvider
import app.screen.ScreenDependencies
import analytics2.ActionEvent
import analytics2.BannerEvent
import analytics2.ButtonEvent
import analytics2.DialogEvent
import analytics2.SliderActionEvent
import analytics2.SliderLeftEvent

/**
 * mainSuccessAction receives a text message only after a change-order click in the GoodsOutOfStock
 * scenario.
 */
class CartExceptionsViewModel(
    private val args: CartArgs,
    dependencies: ScreenDependencies,
    private val resources: ContextStringProvider,
    private val coordinator: RouterCartBinding,
    @RetainedMarker20 private val mainSuccessAction: EventSink<String>,
) : BaseViewModel<CartArgs, ViewAction, CartExceptionsViewState, CartExceptionAction>(
    initialState = CartExceptionsViewState(
        scenario = CartArgs.Scenario.StoreClosed,
        goods = CartItemList(emptyList<Product>()),
        price = null,
        oldPrice = null,
    ),
    dependencies = dependencies,
) {

    /**
     * Builds the real state from args. Prices are converted with toString, and a null price or old
     * price stays null.
     */
    init {
        val goods = CartItemList(args.goods)
        val price = args.price?.toString()
        val oldPrice = args.oldPrice?.toString()

        setCurrentState(
            CartExceptionsViewState(
                scenario = args.scenario,
                goods = goods,
                price = price,
                oldPrice = oldPrice,
            ),
        )
    }

    override fun handleAction(action: ViewAction) {
        // Unchecked cast, so any ViewAction that is not a CartScreenAction throws
        // ClassCastException before the when runs.
        action as CartScreenAction
        when (action) {
            CartScreenAction.OnChangeOrderClick -> handleChangeOrderClick()
            CartScreenAction.OnCheckoutClick -> handleCheckoutClick()
            CartScreenAction.OnCloseClick -> handleCloseClick()
            CartScreenAction.OnLaterClick -> handleLaterClick()
            CartScreenAction.OnCatalogClick -> handleCatalogClick()
        }
    }

    private fun handleChangeOrderClick() {
        // FewerGoodsInStock logs a slider-left "notenough" event. Every other scenario, such as
        // StoreClosed or GoodsOutOfStock, logs a slider action "notavailable" event. After init,
        // currentState.scenario equals args.scenario.
        val analytic = if (currentState.scenario == CartArgs.Scenario.FewerGoodsInStock) {
            SliderLeftEvent(
                name = "cart.express.notenough.changeamount.take",
                params = AnalyticsParams(
                    ParamsBuilder().apply {
                        putString(key = "cartType", value = "express")
                    }.values.toMap(),
                ),
            )
        } else {
            SliderActionEvent(
                name = "cart.express.notavailable.changeamount.take",
                params = AnalyticsParams(
                    ParamsBuilder().apply {
                        putString(key = "cartType", value = "express")
                    }.values.toMap(),
                ),
            )
        }
        dependencies.analytics.dispatch(event = analytic)

        // Steps run in order: analytics, router ping, an optional message, then Dismiss.
        coordinator.router.sendPing()
        // Only GoodsOutOfStock posts the removed-goods string. Other scenarios go straight to
        // dismissing.
        if (args.scenario == CartArgs.Scenario.GoodsOutOfStock) mainSuccessAction.post(
            resources.getString(
                R.string.cart_out_of_stock_removed,
            ),
        )
        sendEffect(effect = CartExceptionAction.Dismiss)
    }

    private fun handleCheckoutClick() {
        // Same scenario split as the change-order click: a button event for FewerGoodsInStock and
        // a banner event otherwise.
        val analytic = if (currentState.scenario == CartArgs.Scenario.FewerGoodsInStock) {
            ButtonEvent(
                name = "cart.express.notenough.without.take",
                params = AnalyticsParams(
                    ParamsBuilder().apply {
                        putString(key = "cartType", value = "express")
                    }.values.toMap(),
                ),
            )
        } else {
            BannerEvent(
                name = "cart.express.notavailable.without.take",
                params = AnalyticsParams(
                    ParamsBuilder().apply {
                        putString(key = "cartType", value = "express")
                    }.values.toMap(),
                ),
            )
        }
        dependencies.analytics.dispatch(event = analytic)

        // Checkout only logs the event and dismisses; this method does no navigation.
        sendEffect(effect = CartExceptionAction.Dismiss)
    }

    private fun handleCloseClick() {
        // Close dismisses without logging any analytics.
        sendEffect(effect = CartExceptionAction.Dismiss)
    }

    /**
     * Logs the same "later" event whatever the scenario.
     */
    private fun handleLaterClick() {
        dependencies.analytics.dispatch(
            event = ActionEvent(
                name = "cart.express.later.take",
                params = AnalyticsParams(
                    ParamsBuilder().apply {
                        putString(key = "cartType", value = "express")
                    }.values.toMap(),
                ),
            ),
        )
        sendEffect(effect = CartExceptionAction.Dismiss)
    }

    private fun handleCatalogClick() {
        dependencies.analytics.dispatch(
            event = DialogEvent(
                name = "cart.express.notavailable.catalog.go",
                params = AnalyticsParams(
                    ParamsBuilder().apply {
                        putString(key = "cartType", value = "express")
                    }.values.toMap(),
                ),
            ),
        )
        // The catalog is opened before the Dismiss effect is sent.
        coordinator.cartFlowCoordinator.openCatalog()
        sendEffect(effect = CartExceptionAction.Dismiss)
    }

    /**
     * A fun interface, so DI can supply a lambda. The fragment calls create with its own arguments
     * to build each instance.
     */
    fun interface CartExceptionsViewModelFactory {

        fun create(args: CartArgs): CartExceptionsViewModel

    }

}
