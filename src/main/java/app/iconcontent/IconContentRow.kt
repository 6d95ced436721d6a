/*
 * Renders one line of small text that opens with a tinted delivery icon, then a secondary-coloured
 * phrase, a plain joining word and a second secondary-coloured phrase. The icon is placed through
 * Compose inline content: appendInlineContent leaves a placeholder under an id, and the entry with
 * that key in the inlineContent map gives its size and the composable drawn there. The Text also
 * carries a test tag so UI tests can locate it.
 */
package app.iconcontent

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.base.viewmodel.StringResources
import app.theme.CompositionLocals.LocalColorScheme
import app.theme.CompositionLocals.LocalIndication
import app.theme.withFontSize12
import app.theme.withSecondaryColor
import app.theme.withTitleMediumStyle
import ru.teldevex.petshop.R

@Composable
fun IconContent(
) {
    // The id must match the key in the inlineContent map below; if the two differed, the icon
    // would not be drawn.
    val inlineContentId = "icon_content"

    val text = buildAnnotatedString {
        appendInlineContent(inlineContentId)
        // Two spaces keep the text from touching the icon.
        append("  ")
        // The span takes only the font weight from the body style and uses the scheme's secondary
        // text colour; the unstyled parts keep the style passed to Text.
        withStyle(style = SpanStyle(fontWeight = LocalIndication.current.body.withSecondaryColor().fontWeight, color = LocalColorScheme.current.text.secondary)) {
            append(StringResources.get(R.string.free_shipping_for_order_exceeding))
        }
        append(" ")
        append(StringResources.get(R.string.from))
        append(" ")
        withStyle(style = SpanStyle(fontWeight = LocalIndication.current.body.withSecondaryColor().fontWeight, color = LocalColorScheme.current.text.secondary)) {
            append(StringResources.get(R.string.free_shipping_exclamation))
        }
    }

    // Width and height both use the font size of the subtitle style after withFontSize12, so the
    // icon area is square and follows text size rather than a fixed dp size.
    val inlineContent = mapOf(
        inlineContentId to InlineTextContent(
            Placeholder(
                width = LocalIndication.current.subtitle.withFontSize12().fontSize,
                height = LocalIndication.current.subtitle.withFontSize12().fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom
            )
        ) {
            // With a null contentDescription, accessibility services skip the icon and read only
            // the text.
            Icon(
                painter = painterResource(id = R.drawable.ic_auto_order_address),
                contentDescription = null,
                tint = LocalColorScheme.current.icons.tint,
            )
        }
    )

    // mergeDescendants is false, so the semantics block only adds the tag and does not merge child
    // nodes.
    Text(
        text = text,
        style = LocalIndication.current.body.withFontSize12().withTitleMediumStyle(),
        inlineContent = inlineContent,
        modifier = Modifier.semantics(
            mergeDescendants = false,
        ) {
            testTag = "icon_content_row"
        }
    )
}
