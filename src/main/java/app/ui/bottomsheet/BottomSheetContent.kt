/*
 * Lays out a pick-one bottom sheet from a SelectItemState and reports every tap as a SheetEvent
 * through onViewAction, leaving closing, selecting and applying to the caller. The file and
 * function JVM names let Java code call it as BottomSheetContent.showBottomSheet.
 */
@file:JvmName("BottomSheetContent")

package app.ui.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.select.sheet.SelectItemState
import app.select.sheet.SheetEvent
import app.theme.LocalDimensions
import app.theme.ThemeSurface
import app.theme.LocalTypography
import ru.teldevex.petshop.R

/**
 * The pick-one sheet: its title with a close button, one row per item (a tap sends OnItemClick) and, where
 * the state asks for it (sorting), an apply button. The sheet's base provides no theme, so the sheet sets it up.
 */
@JvmName("showBottomSheet")
@Composable
fun BottomSheetContent(state: SelectItemState, onViewAction: (SheetEvent) -> Unit) = ThemeSurface(useSystemBars = false) {
    val dimensions = LocalDimensions.current
    // The test tag lets UI tests find the sheet. The header row, the item rows and the optional
    // button are stacked in this column in that order.
    Column(modifier = Modifier.fillMaxWidth().testTag("select_item_sheet")) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title the row's remaining width and pushes the close button to
            // the end.
            Text(
                text = state.title,
                modifier = Modifier.weight(1f).padding(all = dimensions.sizeDp16),
                style = LocalTypography.current.title
            )
            TextButton(onClick = { onViewAction(SheetEvent.OnCloseClick) }) {
                Text(text = stringResource(R.string.general_close_button_text))
            }
        }
        // One row per item, in the list's order; an empty list leaves only the header and, if
        // requested, the button.
        state.items.forEach { item ->
            ClickableItem(value = item, onClick = { onViewAction(SheetEvent.OnItemClick(item)) })
        }
        if (state.isShowApplyButton) {
            Button(
                onClick = { onViewAction(SheetEvent.OnApplyClick) },
                modifier = Modifier.fillMaxWidth().padding(all = dimensions.sizeDp16)
            ) {
                Text(text = stringResource(R.string.filter_apply_bottomsheet_promo))
            }
        }
    }
}
