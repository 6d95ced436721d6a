/*
 * Renders a pickup point's hours as a row: an alarm-clock icon beside a column holding the
 * opening-time text, the working days and a closed-days hint. Each piece is shown only when its
 * text is present, so a point with no data yields an empty full-width row. The icon's tint follows
 * whether the point is currently open.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.pickup4.PickupInfo
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.withBodyStyle
import app.theme.withSecondaryColor
import app.theme.withTitleMediumStyle
import app.R

@Composable
fun PickupInfo(
    pickupInfo: PickupInfo
) {

    val colors = LocalColorScheme.current
    val dimens = LocalDimensions.current
    val typography = LocalTypography.current

    val openTime = pickupInfo.openTime

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // This is the same check as the first text in the column, so the icon and its 8dp gap
        // appear exactly when the opening-time line does.
        if (openTime.text.isNotBlank()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_alarm_clock),
                contentDescription = null,
                tint = if (openTime.isOpened) colors.icons.open else colors.icons.closed
            )

            Spacer(modifier = Modifier.width(dimens.sizeDp8))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (openTime.text.isNotBlank()) {
                Text(
                    text = openTime.text,
                    style = typography.body
                )

                // The gap belongs to the opening-time text. It stays even when no working-days
                // line follows, leaving 8dp of space at the bottom of the column.
                Spacer(modifier = Modifier.height(dimens.sizeDp8))
            }

            if (pickupInfo.workingDaysText.isNotBlank()) {
                Text(
                    text = pickupInfo.workingDaysText,
                    style = typography.body
                        .withSecondaryColor()
                        .withTitleMediumStyle()
                )
            }

            // The hint is skipped only when null or empty, so a whitespace-only hint still
            // renders, unlike the two isNotBlank checks above. The null check also lets the text
            // be passed as a non-null String.
            if (!pickupInfo.closeDaysHintText.isNullOrEmpty()) {
                Text(
                    modifier = Modifier,
                    text = pickupInfo.closeDaysHintText,
                    style = typography.body.withSecondaryColor().withBodyStyle()
                )
            }
        }
    }
}
