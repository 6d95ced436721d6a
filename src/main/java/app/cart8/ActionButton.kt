/*
 * Renders the cart's gradient action button, whose content color and label both follow the
 * delivery type. The type drives two separate `when` branches: one picks a color from the current
 * color scheme, and the other picks a string resource id for the label. The `enabled`, `visible`,
 * `onClick` and `modifier` values pass straight through to `GradientButton`.
 */
package app.cart8

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttoncolors.defaultButtonColors
import app.cart3.DeliveryType2
import gradientbutton.GradientButton
import app.bonuses.ui.BonusSemanticsLambda
import modifiers.BonusSemantics
import app.theme.CompositionLocals

@Composable
fun ActionButton(
    type: DeliveryType2,
    enabled: Boolean,
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both `when` expressions have no `else` branch, so each must cover every `DeliveryType2`
    // case, and a new case needs a branch in both.
    val buttonColors = defaultButtonColors(
        contentColor = when (type) {
            DeliveryType2.Delivery -> CompositionLocals.LocalColorScheme.current.linesAndBackground.borderBottom
            DeliveryType2.Pickup -> CompositionLocals.LocalColorScheme.current.linesAndBackground.background
        }
    )
    GradientButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        showAlways = visible,
        colors = buttonColors,
        leadingContent = CartComposables.emptyCartLambda,
        content = {
            Text(
                text = stringResource(
                    when (type) {
                        DeliveryType2.Delivery -> 2131820829
                        DeliveryType2.Pickup -> 2131820796
                    }
                ),
                modifier = BonusSemantics(false, remember { BonusSemanticsLambda(2) })
            )
        }
    )
}
