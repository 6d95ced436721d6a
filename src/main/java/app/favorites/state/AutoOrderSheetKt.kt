/*
 * Renders a bottom sheet for choosing how an auto order is placed, built from CallCenterState and
 * reporting each choice through action as a CallCenterEvent. The header's close control sends
 * OnCloseClick, each grid cell sends OnCallCenterTypeClick with its type, and the optional refund
 * row sends OnRefundClick. The isRefund flag picks the title text and the gap below the grid, and
 * decides whether the refund row is shown.
 */
package app.favorites.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import bottomsheet.BottomSheetLayout
import app.callcenter4.CallCenterEvent
import app.callcenter4.CallCenterState
import androidx.compose.material3.HorizontalDivider as Divider
import app.theme.AppTheme
import app.compose.modifier.clickableItem
import header.SheetHeader
import ru.midabex.app.R
import theme.emphasized
import theme.withThemeColor

@Composable
fun AutoOrderSheet(
    state: CallCenterState,
    action: (CallCenterEvent) -> Unit
) {
    // contentPadding is zero, so children add their own sizeDp16 horizontal padding; this lets the
    // refund divider and row run edge to edge while the title and grid stay inset.
    BottomSheetLayout(
        contentPadding = PaddingValues(),
        header = {
            SheetHeader { action(CallCenterEvent.OnCloseClick) }
        }
    ) {
        with(state) {
            Text(
                text = stringResource(
                    id = if (isRefund) R.string.auto_order_title_for_refund else R.string.auto_order_title
                ),
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.sizeDp16),
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp8))

            // Two fixed columns with sizeDp8 gaps both ways; cells fill row by row, so five types
            // give three rows, the last holding a single cell.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.sizeDp16),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.sizeDp8),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.sizeDp8),
                content = remember(state, action) { SheetCallback(state, 0, action) }
            )
            // sizeDp16 when the refund divider follows, sizeDp24 when the sheet ends after the
            // grid.
            Spacer(
                modifier = Modifier.height(
                    if (isRefund) AppTheme.dimensions.sizeDp16 else AppTheme.dimensions.sizeDp24
                )
            )

            if (isRefund) {
                Divider(Modifier.fillMaxWidth())
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableItem { action(CallCenterEvent.OnRefundClick) }
                        .padding(AppTheme.dimensions.sizeDp16),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.auto_order_refund_description),
                        style = AppTheme.typography.body.withThemeColor().emphasized()
                    )
                    // Decorative arrow with no content description; the text beside it carries the
                    // meaning for accessibility.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_call_center_refund_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = AppTheme.dimensions.sizeDp8,
                            height = AppTheme.dimensions.sizeDp14
                        ),
                        tint = AppTheme.colors.text.secondary
                    )
                }
            }
        }
    }
}
