/*
 * Renders one notice as a single text block inside a full-width box: the title in bold, then the
 * description in regular weight, in one paragraph so both wrap together. The style is the theme's
 * body style passed through withFontSize13.
 */
package app.ui.informers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.theme.LocalIndication
import app.theme.withFontSize13

@Composable
fun showInformerCard(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth().semantics { }, contentAlignment = Alignment.TopStart) {
        // The text is aligned to the centre-start of the box, although the box's own content
        // alignment is top-start.
        Text(
            modifier = Modifier.align(Alignment.CenterStart).semantics { },
            text = buildAnnotatedString {
                // Title is emphasized, description follows on the same line
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(title)
                }
                // Without this space the bold title would touch the first word of the description.
                append(" ")
                append(description)
            },
            style = LocalIndication.current.body.withFontSize13()
        )
    }
}
