/*
 * Renders the two actions shown after an order is placed, stacked vertically: a gradient button
 * that sends PaymentAction.OnShoppingButtonClick and, under it, a full-width outlined button that
 * sends PaymentAction.OnOrdersHistoryButtonClick.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.AppGradientButton as PetshopGradientButton
import androidx.compose.material3.OutlinedButton as PetshopOutlinedButton
import app.theme.LocalDimensions
import payment2.PaymentAction
import ru.teldevex.petshop.R

/**
 * Keeps no state of its own and passes each click to the caller's action callback.
 */
@Composable
internal fun showActionButtons(action: (PaymentAction) -> Unit) {
    Column {
        PetshopGradientButton(
            onClick = { action(PaymentAction.OnShoppingButtonClick) },
            content = {
                Text(text = stringResource(R.string.order_action_continue_shopping))
            },
        )
        // The gap between the buttons is the current sizeDp16 dimension from LocalDimensions, so
        // it follows the theme.
        Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp16))
        PetshopOutlinedButton(
            onClick = { action(PaymentAction.OnOrdersHistoryButtonClick) },
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text(text = stringResource(R.string.order_action_orders_history))
            },
        )
    }
}
