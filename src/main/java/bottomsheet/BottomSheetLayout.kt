/*
 * Lays out a bottom sheet's body as a full-width column: the header first, then the caller's
 * content in an inner column padded by contentPadding.
 */
package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A bottom sheet's body: the header on top, then the content inside [contentPadding]. */
@Composable
fun BottomSheetLayout(
    contentPadding: PaddingValues,
    header: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        header()
        // Only the content column is padded, so the header keeps the sheet's full width.
        Column(modifier = Modifier.fillMaxWidth().padding(contentPadding), content = content)
    }
}
