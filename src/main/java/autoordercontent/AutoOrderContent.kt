/*
 * Draws an auto-order's details screen from one content state and turns every tap into a screen
 * event for the caller. Apart from the scroll position it keeps no state of its own, so whatever
 * is open, selected or loading comes from the state. The schedule blocks (weekday, period in
 * weeks, days of the month, time interval) and the payment block share one pattern. Each has a row
 * with the current value whose tap sends the block's click event, and, while the block is open,
 * options whose pick is sent back as a position or, for payment, as the item itself.
 */
package autoordercontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.autoorder.state.AutoOrderStatus
import app.compose.lambda.ModelText
import app.autoorder.state.BottomSheetType
import app.autoorder.state.FavoriteAction.ChangeStatusButtonState
import app.events.OrderContentState
import app.events.ScreenEvent
import java.time.format.TextStyle
import java.util.Locale
import ru.teldevex.petshop.R
import time.TimeOfDay
import ru.teldevex.petshop.network.models.type.AutoOrderStatus as PatternStatus

/**
 * The auto-order's details: its title and status, the schedule (weekday and period, or days of the month, and the
 * time interval), the payment (its options, as the schedule rows), the order's products and total; the main button (save, pay or resume) and the
 * stop/delete button; the questions (a tap opens the answer); the confirmation the bottom sheet state asks for.
 */
@Composable
fun AutoOrderContent(state: OrderContentState.Content, onEvent: (ScreenEvent) -> Unit) {
    val pattern = state.pattern
    // The padding comes after verticalScroll, so it lies inside the scrolled content and scrolls
    // along with it.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // When the state's sheet is visible, its confirmation is drawn inline as the first item of
        // the column, above the title.
        val sheet = state.bottomSheetState
        if (sheet.isVisible) {
            AutoOrderConfirmation(sheet.type, sheet.isLoading, onEvent)
        }
        Text(text = pattern.title)
        // Any status other than NOT_ACTIVE shows the active subtitle.
        Text(
            text = stringResource(
                if (pattern.status == PatternStatus.NOT_ACTIVE) R.string.custom_auto_order_not_active_subtitle else R.string.auto_order_active
            )
        )
        // A schedule row opens its options (its block click); a pick is the option's position.
        state.dayOfWeek?.takeIf { it.isShow }?.let { dayOfWeek ->
            ScheduleRow(
                stringResource(R.string.auto_order_day_of_week, dayOfWeek.value.selectedValue.getDisplayName(TextStyle.FULL_STANDALONE, Locale("ru"))),
                dayOfWeek.isClickable, { onEvent(ScreenEvent.OnDayOfWeekBlockClick) },
            )
            if (dayOfWeek.isOpen) {
                // Weekdays are named in Russian in their full standalone form. The selected
                // position comes from indexOf, so a selected day that is not in the list gives -1
                // and no option is marked.
                ScheduleOptions(dayOfWeek.days.map { it.getDisplayName(TextStyle.FULL_STANDALONE, Locale("ru")) }, dayOfWeek.days.indexOf(dayOfWeek.value.selectedValue)) {
                    onEvent(ScreenEvent.OnDayOfWeekClick(it))
                }
            }
        }
        state.periodWeek?.takeIf { it.isShow }?.let { periodWeek ->
            val weeks = periodWeek.value.selectedValue
            // weeks serves both as the plural quantity and as the format argument; for example, 2
            // picks the form for two and fills in 2.
            ScheduleRow(pluralStringResource(R.plurals.custom_auto_order_day_of_week_subtitle, weeks, weeks), periodWeek.isClickable, { onEvent(ScreenEvent.OnPeriodWeekBlockClick) })
            if (periodWeek.isOpen) {
                val values = periodWeek.value.values
                // Each option is a count of weeks, formatted like the row, and a pick is reported
                // as its position in values.
                ScheduleOptions(values.map { pluralStringResource(R.plurals.custom_auto_order_day_of_week_subtitle, it, it) }, values.indexOf(weeks)) {
                    onEvent(ScreenEvent.OnPeriodWeekClick(it))
                }
            }
        }
        // The row lists only the selected days, joined by the default ", " separator; for example,
        // days 1 and 15 selected give "1, 15".
        state.daysInMonth?.takeIf { it.isShow }?.let { days ->
            ScheduleRow(
                stringResource(R.string.auto_order_days_of_month, days.values.filter { it.isSelected }.joinToString { it.value.toString() }),
                days.isClickable, { onEvent(ScreenEvent.OnCalendarBlockClick) },
            )
            if (days.isOpen) {
                // Several days can be chosen at once, hence checkboxes instead of the single-pick
                // options. The tap goes to the whole row and sends the day's index, not its
                // number.
                days.values.forEachIndexed { index, day ->
                    Row(modifier = Modifier.fillMaxWidth().clickable { onEvent(ScreenEvent.OnCalendarClick(index)) }) {
                        // onCheckedChange is null, so the checkbox only shows the state and the
                        // row's click handles input.
                        Checkbox(checked = day.isSelected, onCheckedChange = null)
                        Text(text = day.value.toString())
                    }
                }
            }
        }
        state.timeIntervals?.takeIf { it.isShow }?.let { intervals ->
            val interval = intervals.value.selectedValue
            // The row shows the selected interval's two ends, for example 9:00 and 13:00.
            ScheduleRow(
                stringResource(R.string.auto_order_time_interval, interval.from.text(), interval.to.text()),
                intervals.isClickable, { onEvent(ScreenEvent.OnTimeIntervalsBlockClick) },
            )
            if (intervals.isOpen) {
                val values = intervals.value.values
                // Options read as start–end with an en dash. A pick is its position in values, and
                // -1 marks nothing when the selected interval is not among them.
                ScheduleOptions(values.map { "${it.from.text()}–${it.to.text()}" }, values.indexOf(interval)) { onEvent(ScreenEvent.OnTimeIntervalsClick(it)) }
            }
        }
        val payment = state.payment
        // Without a subtitle the whole payment block, row and options alike, is left out.
        if (payment.subtitle.isNotEmpty()) {
            // The payment row opens its options (when the order's payment can be changed); a pick is the option itself.
            ScheduleRow(stringResource(R.string.auto_order_payment, payment.subtitle), payment.isClickable, { onEvent(ScreenEvent.OnPaymentBlockClick) })
            if (payment.isOpen) {
                // A missing option title shows as an empty label. indexOfFirst gives -1 when no
                // item is selected, which leaves every radio unmarked, while a pick sends the item
                // at the tapped position.
                ScheduleOptions(payment.items.map { it.payment.title.orEmpty() }, payment.items.indexOfFirst { it.isSelected }) {
                    onEvent(ScreenEvent.OnPaymentClick(payment.items[it]))
                }
            }
        }
        // The product count is both the plural quantity and its format argument.
        Text(text = pluralStringResource(R.plurals.auto_order_products, state.products.size, state.products.size))
        // The order's products: a row (its picture and quantity) opens the product.
        state.products.forEach { product ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onEvent(ScreenEvent.OnProductClick(product.id.toInt(), "")) },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ModelText(model = product.image, modifier = Modifier.size(56.dp))
                Text(text = "${product.quantity} ${stringResource(R.string.product_quantity_unit)}")
            }
        }
        // The total is formatted in two steps: totalPrice's toString goes into the price label,
        // and that label goes into the total string.
        Text(text = stringResource(R.string.auto_order_total, stringResource(R.string.label_price, state.receipt.totalPrice.toString())))
        // The questions about auto-orders (the city's FAQ blocks): a question opens or closes its answer.
        state.questions?.forEach { question ->
            ScheduleRow(question.title, question.isClickable, { onEvent(ScreenEvent.OnQuestionClick(question)) })
            // An open question shows its content as plain text under its row; a null questions
            // list draws nothing.
            if (question.isOpen) Text(text = question.content)
        }

        val button = state.floatingButtonState
        // The main button is disabled both when the state says so and while loading, so a tap
        // during loading sends nothing.
        Button(
            onClick = { onEvent(ScreenEvent.OnFloatingButtonClick) },
            enabled = button.isEnabled && !button.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // This when has no else branch, so it must cover every button type; a new type needs
            // its string added here.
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
        // Enabled unless loading; the tap sends the button's current type along with the event.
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

/** A time as "9:00". */
private fun TimeOfDay.text() = "%d:%02d".format(hour, minute)

/** A schedule row: its current value; a tap opens or closes its options (when the pattern can be edited). */
@Composable
private fun ScheduleRow(text: String, isClickable: Boolean, onClick: () -> Unit) {
    // With enabled set to false the text still shows but taps are ignored, so a block that cannot
    // be edited never sends its click event.
    Text(text = text, modifier = Modifier.fillMaxWidth().clickable(enabled = isClickable, onClick = onClick))
}

/** The options of an open schedule row, one pick each, the selected one marked. */
@Composable
private fun ScheduleOptions(labels: List<String>, selected: Int, onPick: (Int) -> Unit) {
    // Options are rows rather than bare radios. The RadioButton's null onClick leaves the whole
    // row as the tap target, and a selected value of -1 matches no index, so nothing is marked.
    labels.forEachIndexed { index, label ->
        Row(modifier = Modifier.fillMaxWidth().clickable { onPick(index) }) {
            RadioButton(selected = index == selected, onClick = null)
            Text(text = label)
        }
    }
}

/** The question the bottom sheet asks: stop or delete the auto-order (or keep it), save the changes (or discard them). */
@Composable
private fun AutoOrderConfirmation(type: BottomSheetType, isLoading: Boolean, onEvent: (ScreenEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The sheet's question is chosen per type; the when is exhaustive, so a new type needs its
        // title here.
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
            // Each type gets a confirming and a declining action, and both are disabled while
            // loading. Stop and delete share the same keep event, while the save question sends
            // OnSaveChanges with true to save or false to discard.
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
