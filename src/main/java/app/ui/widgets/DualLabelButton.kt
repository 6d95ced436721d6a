/*
 * Shows a card-icon BaseButton with two fixed string resources, one as title and one as subtitle,
 * so both text rows always render.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.R
import app.screen.contract.ScreenEvent
import androidx.compose.ui.res.stringResource

@Composable
fun showDualLabelButton(action: (ScreenEvent) -> Unit) {
    BaseButton(
        iconRes = R.drawable.credit_card,
        title = stringResource(id = R.string.pay),
        subtitle = stringResource(id = R.string.pay_choice),
        onClick = remember(action) { { action(ScreenEvent.VetCabinetClick) } }
    )
}
