/*
 * Holds the colors for a text field: one per state (focused, unfocused, disabled, error) for each
 * of four parts, namely the leading icon, trailing icon, label and placeholder.
 */
package petshop.textfield

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two sets holding the same sixteen colors compare equal.
 */
internal data class PetshopTextFieldColors(
    val focusedLeadingIconColor: Color,
    val unfocusedLeadingIconColor: Color,
    val disabledLeadingIconColor: Color,
    val errorLeadingIconColor: Color,
    val focusedTrailingIconColor: Color,
    val unfocusedTrailingIconColor: Color,
    val disabledTrailingIconColor: Color,
    val errorTrailingIconColor: Color,
    val focusedLabelColor: Color,
    val unfocusedLabelColor: Color,
    val disabledLabelColor: Color,
    val errorLabelColor: Color,
    val focusedPlaceholderColor: Color,
    val unfocusedPlaceholderColor: Color,
    val disabledPlaceholderColor: Color,
    val errorPlaceholderColor: Color
)
