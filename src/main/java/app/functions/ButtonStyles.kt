/*
 * Holds two reusable row-content lambdas for buttons: one shows a plain localized label, the other
 * shows a different localized label in the theme's button typography tinted with the accent color.
 */
package app.functions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
// left out (app.ui.kit declared nowhere; the built theme): import app.ui.kit.PetshopTheme
import app.theme.LocalTypography
import ru.teldevex.petshop.feature_profile.R
import app.theme.withAccentColor

object ButtonStyles {

    val gradientButtonStyle: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.gradient_button_text))
    }

    /**
     * Typography is read from LocalTypography during composition, so it follows whatever theme is
     * provided above the button.
     */
    val textButtonStyle: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_button_text),
            style = LocalTypography.current.button.withAccentColor(),
        )
    }
}
