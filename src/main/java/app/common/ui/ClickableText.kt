package app.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import app.theme.AppTheme

/** A tappable part of a text (OrderCard's tracking number, courier's phone): [text] in the link colour under the [tag] annotation. */
@Composable
fun AnnotatedString.Builder.appendClickableText(tag: String, text: String) {
    pushStringAnnotation(tag, text)
    withStyle(SpanStyle(color = AppTheme.colors.text.link)) { append(text) }
    pop()
}
