/*
 * Builds the default PetshopTextFieldColors from the theme colors read through LocalPetshopColors.
 * Every icon slot gets the same icon color and every placeholder slot the same secondary text
 * color, so only the label changes color with the field's state.
 */
package petshop.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalPetshopColors

internal object PetshopTextFieldDefaults {
    /**
     * Composable because it reads a CompositionLocal; the default for disabledLabelColor is also
     * read during composition, from the same scheme as the body.
     */
    @Composable
    fun defaultColors(
        disabledLabelColor: Color = LocalPetshopColors.current.text.primary
    ): PetshopTextFieldColors {
        // The only override a caller has is disabledLabelColor; all other slots always come from
        // this scheme.
        val scheme = LocalPetshopColors.current
        // The label goes primary when focused, secondary when unfocused and error-colored on
        // error, while icons and placeholders keep one color across all states.
        return PetshopTextFieldColors(
            focusedLeadingIconColor = scheme.icon.primary,
            unfocusedLeadingIconColor = scheme.icon.primary,
            disabledLeadingIconColor = scheme.icon.primary,
            errorLeadingIconColor = scheme.icon.primary,
            focusedTrailingIconColor = scheme.icon.primary,
            unfocusedTrailingIconColor = scheme.icon.primary,
            disabledTrailingIconColor = scheme.icon.primary,
            errorTrailingIconColor = scheme.icon.primary,
            focusedLabelColor = scheme.text.primary,
            unfocusedLabelColor = scheme.text.secondary,
            disabledLabelColor = disabledLabelColor,
            errorLabelColor = scheme.text.error,
            focusedPlaceholderColor = scheme.text.secondary,
            unfocusedPlaceholderColor = scheme.text.secondary,
            disabledPlaceholderColor = scheme.text.secondary,
            errorPlaceholderColor = scheme.text.secondary
        )
    }
}
