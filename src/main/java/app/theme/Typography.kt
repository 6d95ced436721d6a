package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Four base text styles that the TextStyle extension helpers below adjust.
 */
data class Typography(
    val title: TextStyle,
    val subtitle: TextStyle,
    val body: TextStyle,
    val button: TextStyle
)
