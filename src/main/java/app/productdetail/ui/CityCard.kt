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
import app.designsystem.AppTheme
import app.screen.contract.ScreenEvent
import app.ui.widgets.showCitySelectionItem
import app.ui.widgets.showConfirmButton
import app.ui.widgets.showDualLabelButton
import app.ui.widgets.showThemedButton

/**
 * Lays out the card as an accent cap, four stacked controls and a second accent cap, all
 * forwarding their events to the same action callback.
 */
@Composable
fun CityCardContent(
    title: String?,
    city: String,
    showOffices: Boolean,
    action: (ScreenEvent) -> Unit,
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.background.primary),
    ) {
        // Rounded bottom edge above the card content
        Box(
            Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.capHeight)
                .background(
                    AppTheme.colors.accent,
                    RoundedCornerShape(
                        bottomEnd = AppTheme.dimensions.spacing,
                        bottomStart = AppTheme.dimensions.spacing,
                    ),
                )
        )
        // Only the inner column is horizontally padded, so both caps stay full width while the
        // controls are inset.
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
        ) {
            // verticalPadding frames the controls at the top and bottom; the three gaps between
            // them use spacing.
            Spacer(Modifier.height(AppTheme.dimensions.verticalPadding))

            showThemedButton(title = title, action = action)

            Spacer(Modifier.height(AppTheme.dimensions.spacing))

            showConfirmButton(action = action)

            Spacer(Modifier.height(AppTheme.dimensions.spacing))

            showCitySelectionItem(city = city, showOffices = showOffices, action = action)

            Spacer(Modifier.height(AppTheme.dimensions.spacing))

            showDualLabelButton(action = action)

            Spacer(Modifier.height(AppTheme.dimensions.verticalPadding))
        }
        // Rounded top edge below the card content
        Box(
            Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.capHeight)
                .background(
                    AppTheme.colors.accent,
                    RoundedCornerShape(
                        topStart = AppTheme.dimensions.spacing,
                        topEnd = AppTheme.dimensions.spacing,
                    ),
                )
        )
    }
}
