/*
 * Collects small function objects that screens and bottom sheets use as callbacks. Some are error
 * handlers that reset loading flags and report the error. Others turn an entered code, selected
 * periods or a chosen action into an event for a view model. There is also a product bonus mapper,
 * a list item-pair test and a keyboard action that clears focus. Each one holds only the object it
 * calls into and does its work in invoke.
 */
package app.purchase.confirm

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import app.auth.state.AuthAction
import codeconfirmation.CodeConfirmationBottomSheet
import codeconfirmation.CodeConfirmationEvent
import app.login6.LoginState
import app.login6.asContent
import app.cart3.CartProduct
import app.product5.ProductBase
import app.brimezo.BrimeZoBottomSheet
import app.calendar.DeliveryPeriodBottomSheet
import app.calendar.PeriodEvent
import cart.sheet.ChoiceAction
import cart.sheet.ChoiceBottomSheet
import checkout.model.AutoChooseActionData
import ru.midabex.app.feature_login.password_update.screen.PasswordUpdateViewModel
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel
import payment2.PaymentState

/**
 * Error callback for the payment step: it drops the payment button loading flag on Content state,
 * then passes the throwable to the shared error handler.
 */
internal class PurchaseConfirmLambda1(
    private val viewModel: PurchaseConfirmViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        val currentState = viewModel.getCurrentState()
        viewModel.setCurrentState(
            currentState = (currentState as? PaymentState.Content)?.copy(
                isPaymentButtonLoading = false
            ) ?: currentState
        )
        viewModel.dependencies.errorHandler.handle(
            error = p0
        )
    }
}

internal class PurchaseConfirmLambda2(
    private val bottomSheet: CodeConfirmationBottomSheet,
) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        bottomSheet.viewModel.onEvent(
            event = CodeConfirmationEvent.CodeEntered(
                code = p0
            )
        )
    }
}

internal class PurchaseConfirmLambda3(
    private val viewModel: PasswordUpdateViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        // Business errors replace the state with LoginState.Error, which keeps both typed
        // passwords and the help button visibility; other errors keep the current content, write
        // only the error text, and clear its four progress flags.
        val isBusinessError = p0.isBusinessError()
        // The cast throws ClassCastException if the view model's state is not a LoginState.
        val currentState = viewModel.getCurrentState() as LoginState
        if (isBusinessError) {
            viewModel.setCurrentState(
                currentState = LoginState.Error(
                    password = currentState.getPassword(),
                    repeatPassword = currentState.getRepeatPassword(),
                    error = p0,
                    isHelpButtonVisible = currentState.isHelpButtonVisible()
                )
            )
        } else {
            val content = currentState.asContent()
            viewModel.setCurrentState(
                currentState = content?.copy(
                    error = p0.toErrorText(),
                    isLoading = false,
                    isSaving = false,
                    isCheckingPassword = false,
                    isSendingCode = false
                ) ?: currentState
            )
            // WRONG_REFRESH_TOKEN errors are neither reported nor stored as pendingError; every
            // other non-business error is both reported and stored.
            if (p0.toErrorType() != ErrorType.WRONG_REFRESH_TOKEN) {
                viewModel.dependencies.errorHandler.handle(p0)
                viewModel.pendingError = p0
            }
        }
    }
}

/**
 * Copies a product with the cart item's auto-order bonuses, and falls back to the product's base
 * bonuses when those are null.
 */
internal class PurchaseConfirmLambda4(
    private val cartProduct: CartProduct,
) : Function1<ProductBase, ProductBase> {
    override fun invoke(product: ProductBase): ProductBase {
        return product.copy(
            bonuses = cartProduct.autoOrderBonuses ?: cartProduct.product.base.bonuses
        )
    }
}

internal class PurchaseConfirmLambda5(
    private val bottomSheet: BrimeZoBottomSheet,
) : Function1<Int, Boolean> {
    /**
     * True only when both this item and the next are BrimeZoUi; out-of-range positions,
     * including the last item, give false.
     */
    override fun invoke(position: Int): Boolean {
        val allItems = bottomSheet.adapter.getItems()
        val elementAt = allItems.getOrNull(position)
        // Example: for items [BrimeZoUi, BrimeZoUi, other], position 0 gives true and position 1
        // gives false, because the next item is not BrimeZoUi.
        val elementAt2 = allItems.getOrNull(position + 1)
        val isItemViewTypeBoundary = elementAt is BrimeZoUi && elementAt2 is BrimeZoUi
        return isItemViewTypeBoundary
    }
}

internal class PurchaseConfirmLambda6(
    private val bottomSheet: DeliveryPeriodBottomSheet,
) : Function1<List<DeliveryPeriod>, Unit> {
    override fun invoke(p0: List<DeliveryPeriod>) {
        val viewModel = bottomSheet.viewModel
        viewModel.onAction(action = PeriodEvent.SelectDayOfWeek(selectedPeriods = p0))
    }
}

internal class PurchaseConfirmLambda7(
    private val bottomSheet: ChoiceBottomSheet,
) : Function1<AutoChooseActionData, Unit> {
    override fun invoke(actionData: AutoChooseActionData) {
        val viewModel = bottomSheet.viewModelDelegate.value
        viewModel.handleAction(
            action = ChoiceAction.BlockerAutoChooseClick(
                action = actionData
            )
        )
    }
}

/**
 * Keyboard action callback; with force = false, focus is not cleared if a component has captured
 * it.
 */
internal class PurchaseConfirmLambda8(
    private val focusManager: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p0: KeyboardActionScope) {
        focusManager.clearFocus(force = false)
    }
}

/**
 * Turns an entered code string into AuthAction.CodeEntered and passes it to the supplied onAction.
 */
internal class PurchaseConfirmLambda9(
    private val onAction: (AuthAction) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        onAction(
            AuthAction.CodeEntered(
                code = p0
            )
        )
    }
}
