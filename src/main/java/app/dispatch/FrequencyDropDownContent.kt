/*
 * Draws a vertical list of radio-button rows from a DropDownFrequencyState and reports taps by row
 * index through onItemClick. Each row shows a radio button and a label. The selected row can also
 * show date options under it when isShowDates is set. When the state is disabled, rows lose their
 * click handler, only the selected row's button stays enabled, and the other labels are greyed.
 * Rows are separated by dividers, with none after the last.
 */
package app.dispatch

import app.ui.dates.DateSelector
import app.ui.divider.DividerWithDefaults
import app.ui.modifier.clickableItem
import app.ui.text.toDisabled
import app.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val weekdayLabels = listOf(
    "По понедельникам",
    "По вторникам",
    "По средам",
    "По четвергам",
    "По пятницам",
    "По субботам",
    "По воскресеньям",
)

@Composable
fun FrequencyDropDown(
    state: DropDownFrequencyState,
    onItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        state.values.forEachIndexed { index, item ->
            val rowModifier = if (state.isDisabled) {
                Modifier
            } else {
                Modifier.clickableItem { onItemClick(index) }
            }
            Column(
                modifier = rowModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val isSelected = index == state.selectedPosition
                // In a disabled list only the selected row's button stays enabled. For example,
                // with selectedPosition 2, the buttons of rows 0, 1 and 3 ignore taps, while a tap
                // on row 2 still calls onItemClick(2).
                val enabled = !state.isDisabled || index == state.selectedPosition
                Row(
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.contentStartPadding,
                        top = AppTheme.dimens.itemVerticalPadding,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = isSelected,
                        onClick = { onItemClick(index) },
                        modifier = Modifier.size(AppTheme.dimens.radioButtonSize),
                        enabled = enabled,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = AppTheme.colors.radioButton.selected,
                            unselectedColor = AppTheme.colors.radioButton.unselected,
                            disabledSelectedColor = AppTheme.colors.radioButton.unselected,
                        ),
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.smallSpacing))
                    // unselected items of a disabled list use the disabled text style
                    val baseStyle = AppTheme.typography.body
                    val textStyle = if (state.isDisabled && index != state.selectedPosition) {
                        baseStyle.toDisabled()
                    } else {
                        baseStyle
                    }
                    // The weight lets the label take the width left after the button and spacer.
                    Text(text = item, modifier = Modifier.weight(1f), style = textStyle)
                }
                // Dates appear only under the selected row. A selectedPosition outside the indices
                // of values matches no row, so no dates are drawn at all.
                if (isSelected && state.isShowDates) {
                    Spacer(modifier = Modifier.height(AppTheme.dimens.smallSpacing))
                    DateSelector.DateOptions(
                        list = state.dates,
                        isDisabled = state.isDisabled,
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.contentStartPadding,
                            end = AppTheme.dimens.smallSpacing,
                        )
                    )
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.itemVerticalPadding))
                // Skips the divider after the final row. For example, with three values, dividers
                // follow rows 0 and 1 only.
                if (index != state.values.lastIndex) {
                    DividerWithDefaults(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
