/*
 * Holds the two label lambdas that showGradientBottomSheet passes as content to its gradient and
 * outlined buttons. Each runs in the button's RowScope and shows one string from StringResources
 * when composed.
 */
package app.bottomsheet2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.base.viewmodel.StringResources

object PetshopButtonContents {
    val gradientContent: @Composable RowScope.() -> Unit = {
        Text(StringResources.get(R.string.interneterror_button_text))
    }
    val outlinedContent: @Composable RowScope.() -> Unit = {
        Text(StringResources.get(R.string.filter_apply_bottomsheet_promo))
    }
}
