/*
 * Shows a description in which the first occurrence of caption is drawn in the link color and made
 * tappable. An AnnotatedString marks the caption span with the "clickable_text" tag.
 * ClickableTextHandler then looks up that tag at the tapped offset, so only taps inside the
 * caption run onClick.
 */
package app.ui.textfield

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import app.theme.CompositionLocals
import app.theme.withFontSize13
import app.theme.withGrayColor

@Composable
fun ClickableCaption(
    description: String,
    caption: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    firstCaptionStyle: TextStyle = CompositionLocals.LocalIndication.current.body.withFontSize13()
        .withGrayColor(),
) {
    val startIndex = description.indexOf(caption)
    // When caption does not occur in description, the whole text is shown without link styling and
    // has no tagged range.
    if (startIndex == -1) {
        ClickableText(
            text = AnnotatedString(description),
            onClick = remember { ClickableTextCallback(0) },
            style = firstCaptionStyle,
            modifier = modifier
        )
    } else {
        // This is the exclusive end of the caption. For example, description "Read terms now" with
        // caption "terms" gives startIndex 5 and endIndex 10, which leaves " now" as the tail.
        val endIndex = caption.length + startIndex
        val annotatedString = with(AnnotatedString.Builder()) {
            append(description.substring(0, startIndex))
            // The annotation and the highlight style both end after the caption
            pushStringAnnotation("clickable_text", "clickable_text")
            val styleIndex = pushStyle(SpanStyle(color = CompositionLocals.LocalColorScheme.current.text.link))
            // The finally block pops the style and the annotation even if append throws, keeping
            // the builder's style stack balanced.
            try {
                append(caption)
            } finally {
                pop(styleIndex)
                pop()
            }
            append(description.substring(endIndex))
            toAnnotatedString()
        }
        ClickableText(
            text = annotatedString,
            onClick = remember(annotatedString, onClick) {
                ClickableTextHandler(annotatedString, onClick)
            },
            style = firstCaptionStyle,
            modifier = modifier
        )
    }
}
