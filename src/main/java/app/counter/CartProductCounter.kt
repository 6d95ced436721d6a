package app.counter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cart3.DeliveryType2
import app.theme.LocalColors
import app.theme.LocalTypography

/** What a cart row's counter does: one more, one less, or the line out of the cart. Written from its caller. */
class CounterActions(
    val onIncrease: () -> Unit,
    val onDecrease: () -> Unit,
    val onRemove: () -> Unit,
)

/**
 * A cart row's amount: "−", the count, "+". One less at the count of one takes the line out ([CounterActions.onRemove]);
 * "+" stops at [maxQuantity] (the stock). Nothing is pressed while not [enabled] or while [isLoading].
 * Written from its caller (app.cart9 CartProduct).
 */
@Composable
fun CartProductCounter(
    quantity: Int,
    maxQuantity: Int,
    enabled: Boolean,
    cartType: DeliveryType2,
    actions: CounterActions,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    val active = enabled && !isLoading
    val style = LocalTypography.current.body.copy(color = LocalColors.current.text.primary)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(
            onClick = { if (quantity <= 1) actions.onRemove() else actions.onDecrease() },
            enabled = active,
        ) { Text("−", style = style) }
        Text(quantity.toString(), style = style)
        TextButton(onClick = actions.onIncrease, enabled = active && quantity < maxQuantity) { Text("+", style = style) }
    }
}
