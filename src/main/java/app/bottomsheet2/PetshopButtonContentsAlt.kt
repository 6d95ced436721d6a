/*
 * Supplies the label lambdas that showAltBottomSheet passes to its gradient and outlined buttons.
 * Because they are stored as vals, the same lambda instances are reused on each recomposition, and
 * each string is fetched when its label composes.
 */
package app.bottomsheet2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.base.viewmodel.StringResources

object PetshopButtonContentsAlt {
    val gradientContent: @Composable RowScope.() -> Unit = {
        Text(StringResources.get(R.string.game_level_detailed_playlist_show_more_button_text))
    }
    val outlinedContent: @Composable RowScope.() -> Unit = {
        Text(StringResources.get(R.string.general_close_button_text))
    }
}
