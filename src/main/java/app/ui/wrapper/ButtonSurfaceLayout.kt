package app.ui.wrapper

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Layout helper composable that provides the text style for the button content
 *
 * @param textStyle Text style applied to the content
 * @param contentPadding Padding values for the content
 * @param iconOnly Whether this is an icon-only button
 * @param iconContent Icon content to display
 * @param textContent Text content to display
 */
@Composable
fun BoxScope.ButtonSurfaceLayout(
    textStyle: TextStyle,
    contentPadding: PaddingValues,
    iconOnly: Boolean,
    iconContent: @Composable () -> Unit,
    textContent: @Composable RowScope.() -> Unit
) {
    // Sets the text style for everything composed inside, so Text in textContent picks it up
    // without styling itself.
    ProvideTextStyle(textStyle
    ){
        // Runs in this BoxScope, which ButtonContentLayout needs in order to align itself to the
        // center.
        ButtonContentLayout(
            contentPadding = contentPadding,
            iconOnly = iconOnly,
            iconContent = iconContent,
            textContent = textContent
        )
    }
}
