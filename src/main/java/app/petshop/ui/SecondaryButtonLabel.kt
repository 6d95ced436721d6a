/*
 * Exposes a shared RowScope composable lambda that draws the secondary button label.
 */
package app.petshop.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SecondaryButtonLabel {

    val labelContent: @Composable RowScope.() -> Unit = {
        SecondaryButtonLabelContent()
    }
}
