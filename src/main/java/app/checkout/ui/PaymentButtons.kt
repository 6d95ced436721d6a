/*
 * Renders the payment step's pair of buttons: a gradient pay button sending
 * PaymentAction.OnPayButtonClick and a full-width outlined button sending
 * PaymentAction.OnChangePaymentButtonClick. Each button has its own loading flag, which swaps its
 * label for ColumnLayout.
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
import layout.ColumnLayout
import app.theme.LocalDimensions
import payment2.PaymentAction
import ru.teldevex.petshop.R

/**
 * paymentButtonTitle is supplied by the caller, while the second button's label comes from a
 * string resource.
 */
@Composable
internal fun showPaymentButtons(
    paymentButtonTitle: String,
    isLoading: Boolean,
    isOutlinedLoading: Boolean,
    action: (PaymentAction) -> Unit,
) {
    Column {
        PetshopGradientButton(
            onClick = { action(PaymentAction.OnPayButtonClick) },
            content = {
                if (isLoading) {
                    // While isLoading is true, the pay button shows ColumnLayout in place of its
                    // title. Its onClick is still the same lambda.
                    ColumnLayout()
                } else {
                    Text(text = paymentButtonTitle)
                }
            },
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp16))
        PetshopOutlinedButton(
            onClick = { action(PaymentAction.OnChangePaymentButtonClick) },
            modifier = Modifier.fillMaxWidth(),
            content = {
                if (isOutlinedLoading) {
                    // isOutlinedLoading controls only this button's content, so each button can
                    // show loading on its own.
                    ColumnLayout()
                } else {
                    Text(text = stringResource(R.string.order_action_change_payment))
                }
            },
        )
    }
}
