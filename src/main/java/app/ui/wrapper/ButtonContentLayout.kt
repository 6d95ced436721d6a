package app.ui.wrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Layout helper composable for button content
 *
 * @param contentPadding Padding values for the content
 * @param iconOnly Whether this is an icon-only button
 * @param iconContent Icon content to display
 * @param textContent Text content to display
 */
@Composable
fun BoxScope.ButtonContentLayout(
    contentPadding: PaddingValues,
    iconOnly: Boolean,
    iconContent: @Composable () -> Unit,
    textContent: @Composable RowScope.() -> Unit
) {
    // Centered both inside the surrounding Box and within the Row, so the content stays centered
    // whatever padding is applied.
    Row(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Exactly one of the two slots is composed, so text is never shown beside the icon.
        if (iconOnly) {
            iconContent()
        } else {
            textContent()
        }
    }
}
