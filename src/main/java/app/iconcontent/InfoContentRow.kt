/*
 * Renders one line of small text that starts with an info icon, then a secondary-coloured phrase
 * and a plainly styled phrase after it. As in IconContent, appendInlineContent reserves a
 * placeholder under an id and the inlineContent map fills it with a tinted Icon. The id string is
 * the same as in IconContent, which is harmless because each map is local to its own Text. A test
 * tag identifies the row in UI tests.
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
fun InfoContent(
) {
    // Must equal the map key below for the icon to appear.
    val inlineContentId = "icon_content"

    val text = buildAnnotatedString {
        appendInlineContent(inlineContentId)
        append("  ")
        // Only this first phrase gets the secondary colour and body weight; the phrase after the
        // space uses the Text's style.
        withStyle(style = SpanStyle(fontWeight = LocalIndication.current.body.withSecondaryColor().fontWeight, color = LocalColorScheme.current.text.secondary)) {
            append(StringResources.get(R.string.product_tag_popup_we_deliver_with))
        }
        append(" ")
        append(StringResources.get(R.string.product_tag_popup_package_service))
    }

    // The placeholder is a square sized by the 12-size subtitle font, aligned to the text bottom
    // so the icon sits on the baseline area of the line.
    val inlineContent = mapOf(
        inlineContentId to InlineTextContent(
            Placeholder(
                width = LocalIndication.current.subtitle.withFontSize12().fontSize,
                height = LocalIndication.current.subtitle.withFontSize12().fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom
            )
        ) {
            // The icon is decorative, with no content description, and uses the scheme's infoTint
            // rather than the plain tint used in IconContent.
            Icon(
                painter = painterResource(id = R.drawable.ic_info_18),
                contentDescription = null,
                tint = LocalColorScheme.current.icons.infoTint,
            )
        }
    )

    Text(
        text = text,
        style = LocalIndication.current.body.withFontSize12().withTitleMediumStyle(),
        inlineContent = inlineContent,
        modifier = Modifier.semantics(
            mergeDescendants = false,
        ) {
            // This tag differs from IconContent's, so tests can tell the two rows apart.
            testTag = "ic_info_row"
        }
    )
}
