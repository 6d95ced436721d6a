/*
 * Draws the payment-type bottom sheet from a PaymentTypeViewState and reports every user gesture
 * as a PaymentTypeAction through one callback. A header and a scrollable layout list each payment
 * type, and a row's info tap sends its tap Offset and blockers. When the state carries
 * isShowBlocker with a non-empty blockers list, an anchored popup lists them at state.offset. The
 * sheet's measured height is kept in local state so the popup provider can be placed relative to
 * it. Tapping a blocker in the popup turns it into auto-choose data that looks up the listed
 * payment types.
 */
package app.order.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.order.OrderPaymentItem
import app.parcel.PaymentTypeAction
import app.parcel.PaymentTypeViewState
import app.theme.LocalDimensions
import app.theme.LocalTypography
import bottomsheet.ScrollableBottomSheetLayout
import checkout.model.AutoChooseActionData
import checkout.model.OrderBlocker
import checkout.model.OrderPaymentType
import app.ui.button.AppGradientButton as PrimaryButton
import header.ScrollableIconHeaderList
import app.ui.lambda.AnchoredPopupPositionProvider
import order.updates.DeliveryDateUpdateResult
import order.updates.DeliveryIdUpdateResult
import popup.BlockerList
import ru.teldevex.petshop.R

/**
 * Holds no state of its own besides the measured height: everything shown comes from state, and
 * every tap, dismiss and continue is passed to action rather than handled here.
 */
@Composable
fun OrderSheet(
    state: PaymentTypeViewState,
    action: (PaymentTypeAction) -> Unit,
) {
    // Height of the sheet, used to place the blockers popup
    var sheetHeight by remember { mutableStateOf(0) }
    val density = LocalDensity.current

    if (state.isShowBlocker) {
        val blockers = state.blockers
        // The popup needs both the flag and a non-empty list, so a null or empty blockers list
        // shows nothing even when isShowBlocker is true.
        if (!blockers.isNullOrEmpty()) {
            // Keyed only on state.offset: a new anchor builds a new provider, while the
            // sheetHeight and density it captured stay as they were when it was built.
            val positionProvider = remember(state.offset) {
                AnchoredPopupPositionProvider(state.offset, density, sheetHeight)
            }
            // Dismissing the popup from outside and tapping its close control both send
            // CloseClick.
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = { action(PaymentTypeAction.CloseClick) },
            ) {
                // An item tap maps the blocker through autoChooseActionData against the payment
                // types currently in state and sends the result as BlockerAutoChooseClick.
                BlockerList(
                    blockers = blockers,
                    onClick = { action(PaymentTypeAction.CloseClick) },
                    onItemClick = { blocker -> action(PaymentTypeAction.BlockerAutoChooseClick(blocker.autoChooseActionData(state.paymentTypes))) }, // BlockerClick (declared nowhere) is the auto-choose
                )
            }
        }
    }

    // Reports its height in pixels on every layout pass, which feeds the popup position above.
    // The built layout takes no modifier or header: both stand around it.
    Column(Modifier.onGloballyPositioned { coordinates -> sheetHeight = coordinates.size.height }) {
            ScrollableIconHeaderList(
                title = stringResource(R.string.order_select_payment_type_top_title_key),
                showDivider = false,
                onClick = { action(PaymentTypeAction.ContinueClick) },
            )
    // No title or bottom content is passed, since the header above and the button inside the
    // content fill those places.
    ScrollableBottomSheetLayout(
        title = null,
        horizontalAlignment = Alignment.Start,
        contentPadding = PaddingValues(start = 0.dp, end = 0.dp, bottom = LocalDimensions.current.sizeDp16),
        bottomContent = {},
    ) {
        // The test tag here is the same string that SemanticsTagAction sets for id 0.
        Text(
            text = stringResource(R.string.order_select_payment_type_title_key),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalDimensions.current.sizeDp16)
                .semantics(mergeDescendants = false) { testTag = "payment_type_title_value" },
            style = LocalTypography.current.title,
        )

        // Rows and the continue button share this column, spaced by sizeDp8 and inset by sizeDp16
        // on start, top and end; the bottom inset comes from the layout's contentPadding.
        Column(
            modifier = Modifier.padding(
                start = LocalDimensions.current.sizeDp16,
                top = LocalDimensions.current.sizeDp16,
                end = LocalDimensions.current.sizeDp16,
            ),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.sizeDp8),
        ) {
            // LocalInspectionMode is true when rendered in a preview. In either mode, a row's
            // click sends PaymentTypeClick with the item's payment, and its info icon sends
            // PaymentTypeBlockerClick with the tap offset and the item's blockers.
            if (LocalInspectionMode.current) {
                state.paymentTypes.forEach { item ->
                    PaymentTypeItem(
                        paymentType = item,
                        onClick = { action(PaymentTypeAction.PaymentTypeClick(item.payment)) },
                        onInfoClick = { offset ->
                            action(PaymentTypeAction.PaymentTypeBlockerClick(offset, item.blockers))
                        },
                    )
                }
            } else {
                state.paymentTypes.forEach { item ->
                    PaymentTypeItem(
                        paymentType = item,
                        onClick = { action(PaymentTypeAction.PaymentTypeClick(item.payment)) },
                        onInfoClick = { offset ->
                            action(PaymentTypeAction.PaymentTypeBlockerClick(offset, item.blockers))
                        },
                    )
                }
            }

            // The button sends ContinueClick, the same as the header click, not a selection.
            PrimaryButton(
                onClick = { action(PaymentTypeAction.ContinueClick) },
                isLoading = state.isLoading,
            ) {
                Text(text = stringResource(R.string.order_select_payment_type_action_key))
            }
        }
    }
    }
}

/**
 * The blocker's action as the auto-choose answers (declared nowhere: the built OrderBlocker carries the action's ids and date,
 * not the other version's actionData): its delivery, its payment type among the sheet's, its date.
 */
private fun OrderBlocker.autoChooseActionData(paymentTypes: List<OrderPaymentItem>) = AutoChooseActionData(
    deliveryId = actions.deliveryId?.let { DeliveryIdUpdateResult(it, showBanner = true) },
    paymentType = actions.paymentTypeId?.let { id -> paymentTypes.firstOrNull { it.payment.id == id } }
        ?.let { OrderPaymentType(it.payment, it.orderId, it.blockers, it.isAvailable) },
    date = actions.date?.let { DeliveryDateUpdateResult(it) },
)
