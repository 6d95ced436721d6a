/*
 * Renders the payment outcome for an order. A scrolling area holds a title, an optional
 * description, either payment buttons or action buttons, and the order's delivery details. Below
 * it sits a fixed box with a help button. Every tap goes out through onAction, and
 * state.isWaitingPayment alone decides which branch of the scrolling area is drawn.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.checkout.ui.showActionButtons
import app.checkout.ui.showOrderDelivery
import app.checkout.ui.showPaymentButtons
import app.ui.helpbutton.OutlinedHelpButton
import prices.formatPrice as rublesWithSpaces
import ru.teldevex.petshop.R
import payment2.PaymentAction
import payment2.PaymentState
import app.theme.AppTheme

// Sample content state
// left out (declared nowhere: app.cart3.CartSummary, checkout.model.OrderSummary, Order.EMPTY): private val previewState = PaymentState.Content(
//     false,
//     false,
//     false,
//     Order.EMPTY,
//     OrderSummary(CartSummary(), null),
//     false
// )

@Suppress("LongMethod")
@Composable
internal fun PaymentTypeScreen(
    state: PaymentState.Content,
    onAction: (PaymentAction) -> Unit
) {
    // The scroll state is remembered across recompositions, so the scroll position survives state
    // updates.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) makes this scrolling column take the space left over after the bottom help
        // box, which keeps that box pinned below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .background(AppTheme.colors.background)
                .weight(1f)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.sizeDp16)
            ) {
                Spacer(modifier = Modifier.height(AppTheme.dimens.sizeDp24))
                // The title flips on isWaitingPayment: true picks payment_title_success, and false
                // picks payment_title_failed.
                Text(
                    text = stringResource(
                        if (state.isWaitingPayment) R.string.payment_title_success
                        else R.string.payment_title_failed
                    ),
                    style = AppTheme.typography.title
                )
                // The description appears only when not waiting for payment, with its own 8dp gap
                // above it.
                if (!state.isWaitingPayment) {
                    Spacer(modifier = Modifier.height(AppTheme.dimens.sizeDp8))
                    Text(
                        text = stringResource(id = R.string.payment_title_description),
                        lineHeight = 21.sp,
                        style = AppTheme.typography.body
                    )
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.sizeDp16))
                // While waiting for payment, the screen offers the payment buttons. Otherwise,
                // showActionButtons takes over.
                if (state.isWaitingPayment) {
                    val payment = state.order.payment
                    // Throws IllegalArgumentException when the order has no payment, so a waiting
                    // state must always come with one.
                    require(payment != null)
                    // Card payments get a label that includes the order cost formatted by
                    // formatPrice. SBP gets a fixed label, and any other payment throws.
                    // isOnlineCard is checked first, so a payment flagged both ways counts as a
                    // card.
                    val text = when {
                        payment.isOnlineCard -> stringResource(
                            id = R.string.order_pay_btn,
                            state.order.cost.rublesWithSpaces()
                        )
                        payment.isOnlineSbp -> stringResource(id = R.string.order_pay_btn_sbp)
                        else -> error("Unknown payment type")
                    }
                    showPaymentButtons(
                        text,
                        state.isPaymentButtonLoading,
                        state.isChangePaymentButtonLoading, onAction
                    )
                } else {
                    showActionButtons(onAction)
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.sizeDp24))
            }
            // The delivery details sit outside the padded block, so they skip its horizontal
            // padding but still scroll.
            showOrderDelivery(state.order)
        }
        // Placed after the weighted column, this box stays at the bottom and does not scroll. Its
        // shadow separates it from the content above.
        Box(
            modifier = Modifier
                .shadow(AppTheme.dimens.sizeDp8)
                .background(AppTheme.colors.background)
                .padding(AppTheme.dimens.sizeDp16)
        ) {
            // A tap sends PaymentAction.OnHelpButtonClick through the same onAction callback as
            // the other buttons. The button is enabled only while isHelpButtonLoading is false.
            OutlinedHelpButton(
                isEnabled = !state.isHelpButtonLoading,
                isVisible = state.isHelpButtonLoading,
                onClick = { onAction(PaymentAction.OnHelpButtonClick) }
            )
        }
    }
}
