/*
 * Shows a location BaseButton whose title switches on selected; the city name appears as the
 * subtitle only when selected is true.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.R
import app.screen.contract.ScreenEvent
import androidx.compose.ui.res.stringResource

@Composable
fun showCitySelectionItem(city: String, selected: Boolean, action: (ScreenEvent) -> Unit) {
    BaseButton(
        iconRes = R.drawable.location_on,
        title = stringResource(id = if (selected) R.string.city_selected else R.string.select_city),
        subtitle = if (selected) city else null,
        onClick = remember(action) { { action(ScreenEvent.StoresClick) } }
    )
}
