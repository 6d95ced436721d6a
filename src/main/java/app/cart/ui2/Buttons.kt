/*
 * Builds a full-width gradient-styled button by adjusting the caller's modifier and passing every
 * other argument straight to PetshopButton. Colors, shape, text style and decoration default to
 * theme locals and GradientButtonStyles.
 */
package app.cart.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.ui.wrapper.ButtonColors
import app.cart.ui2.PetshopButton
import app.ui.wrapper.defaultButtonColors

@Composable
fun PetshopGradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusable: Boolean = false,
    enabled: Boolean = true,
    colors: ButtonColors = defaultButtonColors(),
    shape: Shape = LocalShapes.current.roundedCorner8dp,
    textStyle: TextStyle = LocalTypography.current.button,
    decoration: @Composable () -> Unit = GradientButtonStyles.gradientButtonStyle,
    content: @Composable RowScope.() -> Unit
) {
    // fillMaxWidth comes after the caller's modifiers, so a width the caller already set limits
    // how far it fills.
    val fullWidthModifier = modifier.fillMaxWidth()
    // The tag is added without merging child semantics into this node.
    val borderedModifier =
       fullWidthModifier.semantics(mergeDescendants = false) {
           // PetshopOutlinedButton sets the same tag, so the tag alone does not tell the two
           // apart.
           testTag =  "bush_button"
       }

    PetshopButton(
        onClick = onClick,
        modifier = borderedModifier,
        enabled = enabled,
        focusable = focusable,
        shape = shape,
        colors = colors,
        textStyle = textStyle,
        decoration = decoration,
        content = content,
    )
}
