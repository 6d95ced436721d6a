/*
 * Builds a themed card section: a branded strip with rounded bottom corners, a padded column of
 * four action widgets separated by spacers, and a branded strip with rounded top corners. The
 * caller's action callback is handed unchanged to every widget, so any event they raise goes
 * straight back to the caller. Nothing is stored here; the output depends only on the parameters
 * and the theme.
 */
package app.productdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.screen.contract.ScreenEvent
import app.ui.widgets.showCitySelectionItem
import app.ui.widgets.showConfirmButton
import app.ui.widgets.showDualLabelButton
import app.ui.widgets.showThemedButton

/**
 * title may be null and is forwarded as is to showThemedButton; showOffices is passed as the
 * selected flag of the city item.
 */
@Composable
fun CityCardContent(
    title: String?,
    city: String,
    showOffices: Boolean,
    action: (ScreenEvent) -> Unit,
) {
    // The outer background shows through outside the strips' rounded corners, so the branded
    // strips appear to curve into it.
    Column(
        modifier = Modifier.background(AppTheme.colors.background),
    ) {
        // Rounded bottom edge above the card content
        Box(
            Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.sizeDp12)
                .background(
                    AppTheme.colors.branded.main,
                    RoundedCornerShape(
                        bottomEnd = AppTheme.dimensions.sizeDp12,
                        bottomStart = AppTheme.dimensions.sizeDp12,
                    ),
                )
        )
        // Only the middle content is inset horizontally; the two strips stay full width.
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.sizeDp16),
        ) {
            Spacer(Modifier.height(AppTheme.dimensions.sizeDp16))

            showThemedButton(text = title, action = action)

            Spacer(Modifier.height(AppTheme.dimensions.sizeDp12))

            showConfirmButton(action = action)

            Spacer(Modifier.height(AppTheme.dimensions.sizeDp12))

            showCitySelectionItem(city = city, selected = showOffices, action = action)

            Spacer(Modifier.height(AppTheme.dimensions.sizeDp12))

            showDualLabelButton(action = action)

            Spacer(Modifier.height(AppTheme.dimensions.sizeDp16))
        }
        // Rounded top edge below the card content
        Box(
            Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.sizeDp12)
                .background(
                    AppTheme.colors.branded.main,
                    RoundedCornerShape(
                        topStart = AppTheme.dimensions.sizeDp12,
                        topEnd = AppTheme.dimensions.sizeDp12,
                    ),
                )
        )
    }
}
