package app.functions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.kit.PetshopTheme
import app.ui.kit.R
import app.ui.kit.withAccentColor

/**
 * Shared button contents, each a RowScope composable so it can be handed straight to a button's
 * content slot.
 */
object ButtonStyles {

    val gradientButtonStyle: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.gradient_button_text))
    }

    val textButtonStyle: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_button_text),
            style = PetshopTheme.typography.button.withAccentColor(),
        )
    }
}
