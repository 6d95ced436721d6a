/*
 * Defines a gradient and an outlined button label in the same shape as the other content objects.
 * Each is a RowScope composable showing one StringResources string, so either can be passed as a
 * button's content in their place.
 */
package app.bottomsheet2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.base.viewmodel.StringResources

object PetshopButtonContentsSecondary {
    val gradientContent: @Composable RowScope.() -> Unit = {
        Text(StringResources.get(R.string.confirm_order_remove_cards_bottomsheet_confirm_button_text))
    }
    val outlinedContent: @Composable RowScope.() -> Unit = {
        Text(StringResources.get(R.string.deleteaccount_continue_button_text))
    }
}
