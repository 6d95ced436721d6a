/*
 * Builds an outlined button by tagging the caller's modifier, turning the separate container and
 * content colors into a ButtonColors value, and forwarding them with border and shape to
 * PetshopButton. Unlike PetshopGradientButton, it leaves width to the caller and sets the text
 * style around the content rather than passing it as a parameter.
 */
package app.cart.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.cart.ui2.PetshopButton
import app.ui.wrapper.defaultButtonColors

@Composable
fun PetshopOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusable: Boolean = false,
    enabled: Boolean = true,
    containerColor: Color = LocalColorScheme.current.text.primary,
    contentColor: Color = LocalColorScheme.current.background,
    border: BorderStroke = BorderStroke(width = LocalDimensions.current.sizeDp1, color = LocalColorScheme.current.buttons.stroke),
    shape: Shape = LocalShapes.current.roundedCorner8dp,
    decoration: @Composable () -> Unit = OutlinedButtonStyles.outlinedButtonStyle,
    content: @Composable RowScope.() -> Unit
) {
    val petshop = modifier
        .semantics(mergeDescendants = false) {
            testTag = "bush_button"
        }

    // The disabled container color is fixed to the theme's disabled text color and does not follow
    // containerColor.
    val colors = defaultButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = LocalColorScheme.current.text.disabled
    )

    PetshopButton(
        onClick = onClick,
        modifier = petshop,
        enabled = enabled,
        focusable = focusable,
        shape = shape,
        colors = colors,
        border = border,
        decoration = decoration,
    ) {
        ProvideTextStyle(LocalTypography.current.button) {
            // Inside ProvideTextStyle's receiver-less lambda, this is the RowScope from
            // PetshopButton's content lambda, which ContentSlot needs in order to call content.
            ContentSlot(content, this).invoke()
        }
    }
}
