/*
 * Shows a BaseButton with a check icon, the confirm title, and no subtitle or trailing content.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.R
import app.screen.contract.ScreenEvent
import androidx.compose.ui.res.stringResource

@Composable
fun showConfirmButton(action: (ScreenEvent) -> Unit) {
    BaseButton(
        iconRes = R.drawable.check,
        title = stringResource(id = R.string.confirm),
        onClick = remember(action) { { action(ScreenEvent.OrdersClick) } }
    )
}
