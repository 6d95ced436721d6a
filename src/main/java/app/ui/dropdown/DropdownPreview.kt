/*
 * Preview helper that renders a frequency dropdown for a weekly order schedule. previewState gives
 * a fixed OrderSchedule.PeriodWeek sample, and DropdownMenu maps any such state onto
 * DropDownContent. The header shows a title and the default value as a plural string. The body
 * lists each value as a plural string and marks the selected one by its index. Clicks are not
 * handled here but passed on to the caller's onHeaderClick and onItemClick.
 */
package app.ui.dropdown

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.autoorder.state.OrderSchedule
import app.autoorder.state.PeriodWeekValue
import app.base.viewmodel.StringResources
import app.compose.lambda.DividerWithDefaults
import app.dispatch.DropDownFrequencyState
import app.dispatch.FrequencyDropDown
import app.dispatch.showTitleRow
import app.dropdown2.DropDownContent
import app.theme.CompositionLocals
import app.ui.dates.dateOptions
import res.ResourcesProvider
import style.AppTheme

object DropdownPreview {

    /**
     * Positional sample values, including a 1..10 list and the shared dateOptions; what each
     * argument means follows the PeriodWeek and PeriodWeekValue constructors.
     */
    val previewState = OrderSchedule.PeriodWeek(
        PeriodWeekValue(2, 2, (1..10).toList()),
        true,
        false,
        true,
        false,
        dateOptions
    )

    @Composable
    fun DropdownMenu(
        state: OrderSchedule.PeriodWeek,
        onHeaderClick: () -> Unit,
        onItemClick: (index: Int) -> Unit
    ) {
        // Open state comes from state.isOpen; DropDownContent supplies the header rotation, which
        // is wrapped in a lambda for showTitleRow. selectedIndex is -1 when selectedValue is not
        // in values.
        DropDownContent(
            modifier = AppTheme.styled(Modifier)
                .fillMaxWidth(),
            isOpen = state.isOpen,
            headerContent = { rotation ->
                showTitleRow(
                    title = StringResources.getString(2131820733),
                    value = ResourcesProvider.resources().getQuantityString(
                        2131689474,
                        state.value.defaultValue,
                        state.value.defaultValue
                    ),
                    isClickable = state.isClickable,
                    rotation = { rotation },
                    onClick = onHeaderClick
                )
            },
            content = {
                DividerWithDefaults(Modifier.fillMaxWidth())
                val valuesToDisplay = state.value.values
                val selectedIndex = valuesToDisplay.indexOf(state.value.selectedValue)
                FrequencyDropDown(
                    DropDownFrequencyState(
                        values = valuesToDisplay.map {
                            // The value serves as both the plural count and the format argument,
                            // so 3 picks the plural form for 3 and inserts 3.
                            ResourcesProvider.resources().getQuantityString(
                                2131689473,
                                it,
                                it
                            )
                        },
                        selected = selectedIndex,
                        isDatesShow = state.isShowDates(),
                        isDisabled = state.isDisabled,
                        dates = state.allDates
                    ),
                    onItemClick = onItemClick
                )
                Spacer(
                    Modifier.height(
                        CompositionLocals.LocalDimensions.current.sizeDp12
                    )
                )
            }
        )
    }
}
