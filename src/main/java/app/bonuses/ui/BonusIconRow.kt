/*
 * Builds a full-width card with rounded corners, a title made of two string resources with an icon
 * between them, and a caption underneath. The title is an annotated string that leaves a slot
 * keyed "icon_content". The map passed as inlineContent fills that slot with iconContent. The slot
 * is a square as wide and tall as the medium body font size, centred on the text line. Both texts
 * carry test tags for UI tests.
 */
package app.bonuses.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.bold
import app.theme.medium
import app.theme.secondaryColor
import app.theme.semiBold

@Composable
fun BonusIconRow() {
    // The text is laid out as text, space, icon slot, space, text; the slot key must equal the key
    // in the map below, or the slot is left blank.
    val text = buildAnnotatedString {
        append(stringResource(2131820789))
        append(" ")
        appendInlineContent("icon_content")
        append(" ")
        append(stringResource(2131820788))
    }
    // The inline icon takes the size of the body text
    val map = mapOf(
        "icon_content" to InlineTextContent(
            Placeholder(
                width = LocalTypography.current.body.medium().fontSize,
                height = LocalTypography.current.body.medium().fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
            iconContent
        )
    )
    // Clip comes before background so the fill follows the large rounded shape. Padding comes
    // after background so the padded area is filled too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(LocalShapes.current.large)
            .background(LocalColors.current.backgrounds.secondary)
            .padding(LocalDimensions.current.cardPadding)
    ) {
        // inlineContent hands the map to Text, which draws iconContent inside the reserved
        // placeholder.
        Text(
            text = text,
            modifier = Modifier.semantics { testTag = "unavailable_bonuses_button_title" },
            inlineContent = map,
            style = LocalTypography.current.title.bold()
        )
        // The small gap keeps the bold title apart from the caption.
        Spacer(Modifier.height(LocalDimensions.current.spacingS))
        // The caption uses secondary colour and semi-bold weight to rank below the title.
        Text(
            text = stringResource(2131820787),
            modifier = Modifier.semantics { testTag = "unavailable_bonuses_button_subtitle_value" },
            style = LocalTypography.current.caption.secondaryColor().semiBold()
        )
    }
}
