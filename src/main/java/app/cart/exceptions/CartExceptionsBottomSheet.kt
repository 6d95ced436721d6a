/*
 * Composables for the cart exceptions bottom sheet. HandleSideEffects listens to the view model's
 * effect flow and calls onDismiss when a Dismiss effect arrives. ShowExceptionsSheet lays out the
 * exception screen and a bottom continue button, and both report user input through the same
 * onAction callback.
 */
package app.cart.exceptions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import bottomsheet.ScrollableBottomSheetLayout
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import app.ui.header.CartExceptionsScreen
import app.cart7.CartExceptionAction
import app.cart7.CartExceptionsViewState
import app.cart7.CartScreenAction

@Composable
fun HandleSideEffects(
    effectChannel: SideEffectFlow<CartExceptionAction>,
    onDismiss: () -> Unit,
) {
    SideEffectHandler(sideEffects = effectChannel) {
        when (it) {
            CartExceptionAction.Dismiss -> onDismiss.invoke()
        }
    }
}

@Composable
fun ShowExceptionsSheet(
    CartExceptionsViewState: CartExceptionsViewState,
    onAction: (CartScreenAction) -> Unit,
) {
    // Padding is zero on both axes, so CartExceptionsScreen sets its own spacing. The bottom
    // button sends OnLaterClick, so the view model logs the "later" event and then dismisses the
    // sheet.
    ScrollableBottomSheetLayout(
        title = null,
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        bottomContent = {
            ContinueButton(
                onClick = { onAction.invoke(CartScreenAction.OnLaterClick) },
            )
        },
        content = {
            CartExceptionsScreen(
                CartExceptionsViewState = CartExceptionsViewState,
                onAction = onAction,
            )
        },
    )
}
