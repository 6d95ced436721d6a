package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withDisplayStyle
import app.theme.withGrayColor
import app.theme.withHeadlineLargeStyle as withHeadlineStyle
import app.theme.withSecondaryColor
import app.base.viewmodel.StringResources
// left out (tariff badge: app.ui.components.ColoredBadge declared nowhere: app.ui.components.Badge(color, text) takes no modifier/shape/textStyle/minHeight/contentPadding; colors.icons.active, shapes.rounded and the string badge_mask declared nowhere; icons.open is in): import app.ui.components.ColoredBadge

@Composable
fun Badge(
    title: String,
    count: Int?
) {
    val colors = LocalColorScheme.current
    val dimens = LocalDimensions.current
    val typography = LocalTypography.current
    val shapes = LocalShapes.current

    val unknownWidth = 40.sp
    val emptyWidth = 0.sp
    val fixedCharWidth = 18.sp
    val height = 19.sp

    val badgeCount = count

    // The placeholder width is reserved before the badge is drawn, so it must match the count's
    // digits. Example: count 123 gives 3 × 18 = 54 sp; count 0 gets the fixed 40 sp; null or
    // negative reserve no width.
    val badgeWidth = when {
        badgeCount == null -> emptyWidth
        badgeCount == 0 -> unknownWidth
        badgeCount > 0 -> fixedCharWidth * badgeCount.toString().length
        else -> emptyWidth
    }

    // The same id links the inline marker in the text to its entry in inlineContent; changing one
    // without the other drops the badge.
    val id = "badge_content"

    val text = buildAnnotatedString {
        append(title)
        appendInlineContent(id)
    }

    val inlineContent = mapOf(
        id to InlineTextContent(
            Placeholder(badgeWidth, height, PlaceholderVerticalAlign.Center)
        ) {
            // A null count draws nothing inside its zero-width placeholder, leaving only the
            // title.
            if (badgeCount == null) {
                return@InlineTextContent
            }

            // left out: // Positive counts use the active color; zero uses the open color. Negative counts
            // left out: // reach here too but have zero width.
            // left out: val badgeCountColor = if (badgeCount > 0) colors.icons.active else colors.icons.open

            // left out: ColoredBadge(
                // left out: color = badgeCountColor,
                // left out: modifier = Modifier
                    // left out: .padding(start = dimens.sizeDp8),
                // left out: text = StringResources.getString(R.string.badge_mask, badgeCount),
                // left out: shape = shapes.rounded,
                // left out: textStyle = typography.body
                    // left out: .withSecondaryColor()
                    // left out: .withGrayColor()
                    // left out: .withDisplayStyle(),
                // left out: minHeight = dimens.sizeDp2,
                // left out: contentPadding = PaddingValues(dimens.sizeDp6, dimens.sizeDp2, dimens.sizeDp6, dimens.sizeDp2)
            // left out: )
        }
    )

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = text,
            inlineContent = inlineContent,
            style = typography.title.withHeadlineStyle()
        )
    }
}
