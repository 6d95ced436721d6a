/*
 * Shows one modal bottom sheet whose body and padding both depend on the sheet type in
 * BottomSheetState. Events from every body, and the dismiss, go to the same action callback.
 */
package app.bottomsheet

import app.autoorder.state.BottomSheetState
import app.autoorder.state.BottomSheetType
import app.bottomsheet2.BottomSheetContent
import app.bottomsheet2.showAltBottomSheet
import app.bottomsheet2.showGradientBottomSheet
import app.events.ScreenEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import theme.LocalAppDimensions
import ui.bottomsheet.AppModalBottomSheet

@Composable
internal fun showBottomSheet(
    bottomSheetState: BottomSheetState,
    action: (ScreenEvent) -> Unit
) {
    // Visibility is read from the state. Dismissing reports DismissAutoOrderStopSheet whichever
    // type is shown.
    AppModalBottomSheet(
        isVisible = bottomSheetState.isVisible,
        onDismiss = { action(ScreenEvent.DismissAutoOrderStopSheet) },
        content = {
            when (bottomSheetState.type) {
                BottomSheetType.INTERVAL_AUTO_ORDER -> showGradientBottomSheet(bottomSheetState, action)
                BottomSheetType.STOP_AUTO_ORDER -> showAltBottomSheet(bottomSheetState, action)
                BottomSheetType.AMOUNT_CHANGE -> BottomSheetContent(bottomSheetState, action)
            }
        },
        padding = if (bottomSheetState.type == BottomSheetType.STOP_AUTO_ORDER) {
            // Only the stop sheet gets no padding, so its body can reach the sheet edges. The
            // other types get equal start, end and bottom padding, and none on top.
            PaddingValues()
        } else {
            PaddingValues(
                start = LocalAppDimensions.current.bottomSheetPadding,
                end = LocalAppDimensions.current.bottomSheetPadding,
                bottom = LocalAppDimensions.current.bottomSheetPadding
            )
        }
    )
}
