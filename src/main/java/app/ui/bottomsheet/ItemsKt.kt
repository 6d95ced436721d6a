/*
 * Draws one selectable row of a bottom-sheet list: the item title on the left and a radio button
 * on the right that reflects value.isSelected.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.lambda.SelectionRadio
import app.compose.modifier.clickableItem
import app.selection.SelectionItemState
import app.theme.LocalDimensions
import app.theme.LocalTypography

@Composable
fun ClickableItem(value: SelectionItemState, onClick: () -> Unit) {
    val typography = LocalTypography.current

    // Tapping the row or the radio calls the same onClick, so callers get one event either way.
    // SpaceBetween pins the radio to the far end of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth().clickableItem(onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = value.title,
            modifier = Modifier.padding(all = LocalDimensions.current.sizeDp16),
            style = typography.body
        )
        SelectionRadio(
            selected = value.isSelected,
            onClick = onClick,
            modifier = Modifier.padding(end = LocalDimensions.current.sizeDp16)
        )
    }
}
