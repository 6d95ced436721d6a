/*
 * Holds the default decoration for PetshopOutlinedButton, which draws a ColumnLayout.
 */
package app.cart.ui2

import androidx.compose.runtime.Composable
import app.promo.ui.ColumnLayout

object OutlinedButtonStyles {
    val outlinedButtonStyle: @Composable () -> Unit = { ColumnLayout() }
}
