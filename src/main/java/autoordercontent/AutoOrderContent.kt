package autoordercontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.autoorder.state.AutoOrderStatus
import app.autoorder.state.BottomSheetType
import app.autoorder.state.FavoriteAction.ChangeStatusButtonState
import app.events.OrderContentState
import app.events.ScreenEvent
import java.time.format.TextStyle
import java.util.Locale
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.AutoOrderStatus as PatternStatus

/**
 * The auto-order's details: its title and status, the schedule (weekday and period, or days of the month, and the
 * time interval), the payment, the order's products and total; the main button (save, pay or resume) and the
 * stop/delete button; the confirmation the bottom sheet state asks for.
 */
@Composable
fun AutoOrderContent(state: OrderContentState.Content, onEvent: (ScreenEvent) -> Unit) {
    val pattern = state.pattern
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val sheet = state.bottomSheetState
        if (sheet.isVisible) {
            AutoOrderConfirmation(sheet.type, sheet.isLoading, onEvent)
        }
        Text(text = pattern.title)
        Text(
            text = stringResource(
                if (pattern.status == PatternStatus.NOT_ACTIVE) R.string.custom_auto_order_not_active_subtitle else R.string.auto_order_active
            )
        )
        state.dayOfWeek?.let { dayOfWeek ->
            Text(
                text = stringResource(R.string.auto_order_day_of_week, dayOfWeek.value.selectedValue.getDisplayName(TextStyle.FULL_STANDALONE, Locale("ru"))),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        state.periodWeek?.let { periodWeek ->
            val weeks = periodWeek.value.selectedValue
            Text(text = pluralStringResource(R.plurals.custom_auto_order_day_of_week_subtitle, weeks, weeks))
        }
        state.daysInMonth?.let { days ->
            Text(text = stringResource(R.string.auto_order_days_of_month, days.values.filter { it.isSelected }.joinToString { it.value.toString() }))
        }
        state.timeIntervals?.let { intervals ->
            val interval = intervals.value.selectedValue
            Text(text = stringResource(R.string.auto_order_time_interval, interval.from.toString(), interval.to.toString()))
        }
        if (state.payment.subtitle.isNotEmpty()) {
            Text(text = stringResource(R.string.auto_order_payment, state.payment.subtitle))
        }
        Text(text = pluralStringResource(R.plurals.auto_order_products, state.products.size, state.products.size))
        Text(text = stringResource(R.string.auto_order_total, stringResource(R.string.label_price, state.receipt.totalPrice.toString())))

        val button = state.floatingButtonState
        Button(
            onClick = { onEvent(ScreenEvent.OnFloatingButtonClick) },
            enabled = button.isEnabled && !button.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(
                    when (button.type) {
                        ChangeStatusButtonState.Save -> R.string.auto_order_save
                        ChangeStatusButtonState.Pay -> R.string.auto_order_pay
                        ChangeStatusButtonState.Resume -> R.string.auto_order_resume
                    }
                )
            )
        }
        val statusButton = state.changeStatusButtonState
        TextButton(
            onClick = { onEvent(ScreenEvent.OnChangeStatusBottomSheet(statusButton.type)) },
            enabled = !statusButton.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(
                    when (statusButton.type) {
                        AutoOrderStatus.STOP_AUTO_ORDER -> R.string.auto_order_stop
                        AutoOrderStatus.DELETE_AUTO_ORDER -> R.string.auto_order_delete
                    }
                )
            )
        }
    }
}

/** The question the bottom sheet asks: stop or delete the auto-order (or keep it), save the changes (or discard them). */
@Composable
private fun AutoOrderConfirmation(type: BottomSheetType, isLoading: Boolean, onEvent: (ScreenEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = stringResource(
                when (type) {
                    BottomSheetType.IS_SAVE_CHANGES -> R.string.auto_order_save_changes_title
                    BottomSheetType.STOP_AUTO_ORDER -> R.string.auto_order_stop_title
                    BottomSheetType.DELETE_AUTO_ORDER -> R.string.auto_order_delete_title
                }
            )
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            when (type) {
                BottomSheetType.IS_SAVE_CHANGES -> {
                    Button(onClick = { onEvent(ScreenEvent.OnSaveChanges(true)) }, enabled = !isLoading) { Text(stringResource(R.string.auto_order_save_confirm)) }
                    TextButton(onClick = { onEvent(ScreenEvent.OnSaveChanges(false)) }, enabled = !isLoading) { Text(stringResource(R.string.auto_order_discard)) }
                }
                BottomSheetType.STOP_AUTO_ORDER -> {
                    Button(onClick = { onEvent(ScreenEvent.OnStopAutoOrderClick) }, enabled = !isLoading) { Text(stringResource(R.string.auto_order_stop_confirm)) }
                    TextButton(onClick = { onEvent(ScreenEvent.OnKeepAutoOrderClick) }, enabled = !isLoading) { Text(stringResource(R.string.auto_order_keep)) }
                }
                BottomSheetType.DELETE_AUTO_ORDER -> {
                    Button(onClick = { onEvent(ScreenEvent.OnDeleteAutoOrderClick) }, enabled = !isLoading) { Text(stringResource(R.string.auto_order_delete_confirm)) }
                    TextButton(onClick = { onEvent(ScreenEvent.OnKeepAutoOrderClick) }, enabled = !isLoading) { Text(stringResource(R.string.auto_order_keep)) }
                }
            }
        }
    }
}
