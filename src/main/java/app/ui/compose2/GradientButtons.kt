package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import localization.localizedStringResource

object GradientButtons {
    /**
     * Slot content for PetshopGradientButton, holding only the localized contact label.
     */
    val GradientButton: @Composable RowScope.() -> Unit = {
        Text(
            text = localizedStringResource(R.string.ui_components_contact_button)
        )
    }
}
