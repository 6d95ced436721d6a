/*
 * Holds the default decoration for PetshopGradientButton, which draws a ColumnLayout.
 */
package app.cart.ui2

import androidx.compose.runtime.Composable
import app.promo.ui.ColumnLayout

object GradientButtonStyles {
    val gradientButtonStyle: @Composable () -> Unit = { ColumnLayout() }
}
