/*
 * Renders the auto-order card: a sentence showing the discount with an inline icon, a switch with
 * a label, and, when the status is BLOCKED, the informer's description below a divider. The status
 * value drives two derived flags, and each is remembered per status value. Those flags pick the
 * switch position, the label text and colour, and whether the informer block appears. Switch
 * changes go out through onToggle only when the card is neither loading nor blocked. The inline
 * icon is tied to the sentence through the shared "icon_content" id, which is filled by
 * iconContent.
 */
package app.address.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.base.viewmodel.stringResource
import app.cart3.Informer
import app.compose.lambda.DividerWithDefaults as AppDivider
import app.compose.lambda.Switch as AppSwitch
import app.theme.AppTheme
import app.theme.withSubtitleStyle as withDisabledColor
import app.theme.withEmphasis
import app.theme.withFontSize17 as withLargeStyle
import app.theme.withBodyWeight as withRegularStyle
import modifiers.loadingPlaceholder
import app.format.DayOfWeekConverter
import androidx.compose.ui.draw.clip as clipShape
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.network.models.type.InformerType

private val FALLBACK_INFORMER = Informer(
    type = InformerType.BONUS,
    name = "Информер",
    description = "Нельзя подключить 4-й автозаказ",
    caption = null
)

@Composable
fun AutoOrderStatusRow(
    discount: Int,
    autoOrderStatus: AutoOrderStatusType,
    informer: Informer?,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    // The switch shows on only for ON, so BLOCKED and any other status show it off. Keying
    // remember on autoOrderStatus recomputes both flags whenever the status changes.
    val checkboxState = remember(autoOrderStatus) { autoOrderStatus == AutoOrderStatusType.ON }
    val blockedState = remember(autoOrderStatus) { autoOrderStatus == AutoOrderStatusType.BLOCKED }

    val text = buildAnnotatedString {
        append(R.string.you_have.stringResource())
        append(" ")
        // This id must equal the key in inlineContent below; the placeholder takes the icon's
        // place in the text flow.
        appendInlineContent(id = "icon_content")
        // The highlight colour and emphasis weight apply only to the "already" resource, not to
        // the text around it.
        withStyle(
            style = SpanStyle(
                color = AppTheme.colors.text.highlight,
                fontWeight = AppTheme.typography.body.withEmphasis().fontWeight
            )
        ) {
            append(R.string.already.stringResource())
        }
        // No separator is appended before this resource, unlike the other joins, so any spacing
        // here comes from the string resources themselves.
        append(R.string.you_have_2.stringResource())
        append(" ")
        withStyle(
            style = SpanStyle(
                color = AppTheme.colors.text.accent,
                fontWeight = AppTheme.typography.body.withEmphasis().fontWeight
            )
        ) {
            // The cart's auto-order discount in roubles ("скидка 140 ₽").
            append(DayOfWeekConverter.formatPrice(discount, ""))
        }
        append(" ")
        append(R.string.on_your_account.stringResource())
    }

    // The placeholder is a square whose sides equal the large subtitle font size, centred
    // vertically on the line so the icon scales with that text style.
    val inlineContent = mapOf(
        "icon_content" to InlineTextContent(
            Placeholder(
                width = AppTheme.typography.subtitle.withLargeStyle().fontSize,
                height = AppTheme.typography.subtitle.withLargeStyle().fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
            iconContent
        )
    )

    // Clipping comes before background, so the surface colour is drawn only inside the card shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .loadingPlaceholder(isLoading)
            .clipShape(AppTheme.shapes.card)
            .background(AppTheme.colors.surface.primary)
            .semantics { }
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(AppTheme.dimensions.sizeDp14)
                .semantics { },
            inlineContent = inlineContent,
            style = AppTheme.typography.body.withRegularStyle()
        )

        Row(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.sizeDp14),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Toggles are dropped while loading (isLoading) or when status is BLOCKED, so the switch
            // then only reflects status.
            AppSwitch(
                checked = checkboxState,
                onCheckedChange = { if (!isLoading && !blockedState) onToggle(it) }
            )
            Spacer(Modifier.width(AppTheme.dimensions.spacingMedium))
            // When blocked, the label switches to the cannot-connect text and takes the disabled
            // colour; otherwise it shows the turn-on prompt with emphasis only.
            Text(
                (if (blockedState) R.string.cant_connect_autoorder else R.string.turn_on_auto_order).stringResource(),
                style = AppTheme.typography.body.withRegularStyle().withEmphasis()
                    .let { if (blockedState) it.withDisabledColor() else it }
            )
        }

        // This bottom gap is always present, so an unblocked card ends here with even padding.
        Spacer(Modifier.height(AppTheme.dimensions.sizeDp14))

        // The divider and description appear only when the status is BLOCKED and the informer has
        // a non-empty description. A null informer or an empty or null description adds nothing.
        if (blockedState && informer != null) {
            val description = informer.description
            if (description != null && description.isNotEmpty()) {
                AppDivider(
                    modifier = Modifier.padding(start = AppTheme.dimensions.sizeDp14)
                )
                Spacer(Modifier.height(AppTheme.dimensions.sizeDp16))
                Text(
                    description,
                    modifier = Modifier
                        .padding(start = AppTheme.dimensions.sizeDp14)
                        .semantics { },
                    style = AppTheme.typography.body.withRegularStyle().withEmphasis()
                )
                Spacer(Modifier.height(AppTheme.dimensions.sizeDp16))
            }
        }
    }
}
