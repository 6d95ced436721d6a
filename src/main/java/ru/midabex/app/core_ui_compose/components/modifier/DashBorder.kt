/*
 * Chains a fixed-width dashed border element onto this modifier.
 */
package ru.midabex.app.core_ui_compose.components.modifier

import androidx.compose.ui.Modifier

fun Modifier.dashBorder(): Modifier {
    return this.then(DashBorderElement())
}
