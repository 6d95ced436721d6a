package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.buttons.PetshopGradientButton
import app.buttons.PetshopOutlinedButton
import app.theme.LocalDimensions
import payment2.PaymentAction
import ru.teldevex.petshop.R

/**
 * Repeat and cancel both send their action to the caller. Nothing here guards against repeated
 * taps.
 */
@Composable
fun showActionButtons(action: (PaymentAction) -> Unit) {
    Column {
        PetshopGradientButton(
            onClick = { action(PaymentAction.RepeatOrder) },
            content = {
                Text(text = stringResource(R.string.order_action_repeat_order))
            },
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.mediumPadding))
        // Only the outlined button is given full width. The gradient button keeps whatever width
        // its own defaults give it.
        PetshopOutlinedButton(
            onClick = { action(PaymentAction.CancelOrder) },
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text(text = stringResource(R.string.order_action_cancel_order))
            },
        )
    }
}
