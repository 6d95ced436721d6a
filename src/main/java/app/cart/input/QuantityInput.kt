package app.cart.input

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme

/**
 * The cart counter's count (app.cart.ui4 CartQuantityControls): a typed number within 0 (only when canRemove) or 1 and
 * maxQuantity goes to onValueChange; nothing is taken while limited.
 */
@Composable
fun QuantityInput(
    quantity: Int,
    maxQuantity: Int?,
    limited: Boolean,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    canRemove: Boolean = true
) {
    BasicTextField(
        value = quantity.toString(),
        onValueChange = { text ->
            val value = text.toIntOrNull() ?: return@BasicTextField
            if (value != quantity && value >= (if (canRemove) 0 else 1) && (maxQuantity == null || value <= maxQuantity)) onValueChange(value)
        },
        modifier = modifier,
        enabled = !limited,
        singleLine = true,
        textStyle = AppTheme.typography.body.copy(textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
}
