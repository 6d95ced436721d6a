/*
 * Holds the gradient button's row content, a single Text with the localized contact label, which
 * ContactButton hands to its gradient button as content.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource as localizedStringResource // localization.localizedStringResource
import ru.teldevex.petshop.R

object GradientButtons {
    val GradientButton: @Composable RowScope.() -> Unit = {
        Text(
            text = localizedStringResource(R.string.ui_components_contact_button)
        )
    }
}
