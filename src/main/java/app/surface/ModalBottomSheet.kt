/*
 * Shows a Material 3 modal bottom sheet that follows the caller's visible flag but leaves
 * composition only after its hide animation ends. A LaunchedEffect keyed on visible drives a local
 * isVisible flag: it turns on at once, and turns off only when the coroutine running the sheet
 * state's hide has completed. The sheet is composed just while isVisible holds, and it stacks
 * header above content in one themed column.
 */
package app.surface

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalShapes
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PetshopModalBottomSheet(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(
        start = LocalDimensions.current.sizeDp16,
        end = LocalDimensions.current.sizeDp16,
        bottom = LocalDimensions.current.sizeDp16,
    ),
    header: @Composable ColumnScope.() -> Unit = PetshopComposables.emptyContentLambda,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Opens straight to full height; with partial expansion skipped, the sheet has no half-open
    // resting state.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Starts false, so on first composition with visible true the sheet appears only after the
    // effect sets this flag and triggers recomposition.
    var isVisible by remember { mutableStateOf(false) }
    // The sheet stays composed until its hide animation has finished.
    LaunchedEffect(visible) {
        if (visible) {
            isVisible = true
        } else {
            launch {
                bottomSheetState.hide()
            }.invokeOnCompletion {
                isVisible = false
            }
        }
    }

    if (isVisible) {
        // The container is transparent so only the column's own background shows; the drag handle
        // comes from PetshopComposables.
        ModalBottomSheet(
            onDismissRequest = remember(onDismissRequest) { { onDismissRequest() } },
            sheetState = bottomSheetState,
            shape = LocalShapes.current.bottomSheet,
            containerColor = Color.Transparent,
            dragHandle = PetshopComposables.columnContentLambda,
        ) {
            // The caller's modifier comes first; navigation bar padding precedes the background,
            // so the inset area is left unpainted, and the default 16 dp side and bottom padding
            // is applied inside the background.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .navigationBarsPadding()
                    .background(
                        color = LocalColors.current.background,
                        shape = RectangleShape
                    )
                    .padding(padding),
                content = {
                    header()
                    content()
                },
            )
        }
    }
}
