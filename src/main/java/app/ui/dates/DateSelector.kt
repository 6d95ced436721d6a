/*
 * Shows delivery dates as a row of equal-width shaded cards, each with a formatted date and a
 * label, or a fixed-height placeholder in place of the whole row when shouldDateBeRemoved is set.
 * The modification flag of each DateFrequency drives three things together: wrapping the date in
 * the updated format string, the label text, and accent versus secondary label colour.
 */
package app.ui.dates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.R
import app.autoorder2.DateFrequency as AutoOrderEntity2
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withAccentColor
import app.theme.withSecondaryColor
import app.theme.withSubtitleStyle
import app.theme.withTitleWeight
import org.joda.time.LocalDate
import java.util.Locale

/**
 * Two entries, one unmodified and one modified, covering both card variants.
 */
val dateOptions = listOf(
    AutoOrderEntity2("2024-04-13", false),
    AutoOrderEntity2("2024-05-23", modification = true),
)

@Composable
fun DateOptions(
    shouldDateBeRemoved: Boolean,
    dates: List<AutoOrderEntity2>,
    modifier: Modifier = Modifier,
) {
    if (shouldDateBeRemoved) {
        PaddedBox(modifier)
    } else {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.sizeDp12),
            modifier = modifier,
        ) {
            dates.forEach { dateOption ->
                val isPaymentDateVisible = dateOption.modification
                // weight(1f) splits the row evenly, so two entries each take half the width minus
                // the 12dp gap; background comes before padding so the padding lies inside the
                // shaded shape.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .background(LocalColors.current.backgrounds.secondary, LocalShapes.current.medium)
                        .padding(
                            horizontal = LocalDimensions.current.sizeDp8,
                            vertical = LocalDimensions.current.sizeDp12,
                        ),
                ) {
                    Text(
                        text = dateOption.formattedDeliveryDate(),
                        style = LocalTypography.current.body.withTitleWeight(),
                    )
                    Text(
                        text = stringResource(if (isPaymentDateVisible) R.string.delivery_date_updated else R.string.next_delivery_date),
                        style = dateLabelStyle(isPaymentDateVisible),
                    )
                }
            }
        }
    }
}

/**
 * Formats the date as "day month" with the month name in Russian; an unparsable date gives an empty string.
 */
@Composable
private fun AutoOrderEntity2.formattedDeliveryDate(): String {
    // Parsing uses Joda's ISO local-date format; any failure returns an empty string straight from
    // the function, skipping the updated-format wrap even for modified entries.
    val formatted = try {
        val parsed = LocalDate.parse(date)
        parsed.dayOfMonth().asText + " " + parsed.monthOfYear().getAsText(Locale.forLanguageTag("RU"))
    } catch (e: Throwable) {
        return ""
    }
    return if (modification) stringResource(R.string.updated_date_format, formatted) else formatted
}

@Composable
private fun dateLabelStyle(isPaymentDateVisible: Boolean): TextStyle {
    // Both label variants share the subtitle body style and differ only in colour.
    val style = LocalTypography.current.body.withSubtitleStyle()
    return if (isPaymentDateVisible) style.withAccentColor() else style.withSecondaryColor()
}
