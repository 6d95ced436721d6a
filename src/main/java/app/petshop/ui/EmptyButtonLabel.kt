/*
 * Exposes a shared composable lambda that draws an empty button label.
 */
package app.petshop.ui

import androidx.compose.runtime.Composable

object EmptyButtonLabel {

    val labelContent: @Composable () -> Unit = {
        EmptyButtonLabelContent()
    }
}
