/*
 * Draws one full-width image from a fixed drawable resource inside a Column, with the theme's
 * wave-line divider color painted behind it.
 */
package app.dispatch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.theme.LocalColorScheme

@Composable
fun PlaceholderIcon() {
    Column {
        // The null content description marks the image as decorative, and FillWidth scales it to
        // fit the available width.
        Image(
            painter = painterResource(2131165652),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().background(LocalColorScheme.current.waveLineDivider),
            contentScale = ContentScale.FillWidth
        )
    }
}
