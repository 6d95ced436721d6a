/*
 * Draws a piece of text on a coloured, shaped backdrop. The caller supplies every look value
 * (colour, shape, text style and inset), so the label takes no theme defaults of its own.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/** A small label: [text] on a [color] background of [shape], inset by [padding]. */
@Composable
fun ThemedLabel(color: Color, text: String, shape: Shape, style: TextStyle, padding: PaddingValues) {
    // The background is applied before the padding, so the colour also fills the inset area around
    // the text.
    Box(modifier = Modifier.background(color, shape).padding(padding)) {
        Text(text = text, style = style)
    }
}
