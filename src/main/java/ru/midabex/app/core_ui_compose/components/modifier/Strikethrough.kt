/*
 * Chains the shared strikethrough element, which draws an inset border node.
 */
package ru.midabex.app.core_ui_compose.components.modifier

import androidx.compose.ui.Modifier

fun Modifier.strikethrough() = this.then(StrikethroughElement)
