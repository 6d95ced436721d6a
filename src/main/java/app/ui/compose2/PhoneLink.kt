/*
 * Renders a phone entry below a divider: a left-aligned Column holds a padded divider, then a row
 * with a phone icon and the number text. Only the text is made clickable and forwards taps to
 * onPhoneClick, so the icon and the empty rest of the row don't react. All spacing and sizes come
 * from LocalDimensions, which is read once into dimensions.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.effects.clickable
import androidx.compose.material3.HorizontalDivider as AppDivider // divider.AppDivider
import androidx.compose.ui.materialize // modifiers.composeModifier
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import ru.teldevex.petshop.R

@Composable
fun PhoneLink(
    phone: String,
    onPhoneClick: () -> Unit
) {
    val dimensions = LocalDimensions.current

    Column(
        horizontalAlignment = Alignment.Start
    ) {
        // The divider gets largeSpacing at the start, top and bottom but none at the end, so it
        // reaches the trailing edge.
        AppDivider(
            modifier = Modifier.padding(
                start = dimensions.largeSpacing,
                top = dimensions.largeSpacing,
                bottom = dimensions.largeSpacing
            ),
        )

        // The row's modifier goes through currentComposer.materialize, which expands composed
        // modifier elements in this composition before Row receives it.
        Row(
            modifier = currentComposer.materialize(Modifier.fillMaxWidth()), // composeModifier(currentComposer, Modifier.fillMaxWidth())
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(R.drawable.core_ic_phone),
                contentDescription = null,
                modifier = Modifier.size(dimensions.iconSize),
                tint = LocalColors.current.icons.primary
            )
            Spacer(Modifier.width(dimensions.iconSpacing))
            // The tap lambda calls onPhoneClick with no arguments and does not pass the number
            // back, so the caller must already know which phone was shown.
            Text(
                text = phone,
                modifier = Modifier.clickable(
                    true,
                    onClick = { onPhoneClick() } // click
                ),
                style = LocalTypography.current.body
            )
        }
    }
}
