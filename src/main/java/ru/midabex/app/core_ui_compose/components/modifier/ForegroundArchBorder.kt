/*
 * Creates a standalone corner-border modifier with the given color.
 */
package ru.midabex.app.core_ui_compose.components.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun foregroundArchBorder(color: Color): Modifier {
    return ForegroundArchBorderElement(color = color)
}
