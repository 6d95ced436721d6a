/*
 * Lays out a sheet with an optional title, a scrolling middle and a fixed bottom slot, all aligned
 * with the same horizontal alignment.
 */
package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalTypography

/** A bottom sheet's body (declared nowhere; written from the location sheet): the title, the content scrolling, [bottomContent] kept below it. */
@Composable
fun ScrollableBottomSheetLayout(
    title: String?,
    horizontalAlignment: Alignment.Horizontal,
    contentPadding: PaddingValues,
    bottomContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = horizontalAlignment) {
        // A null title draws nothing, so the content starts at the top.
        title?.let { Text(it, style = LocalTypography.current.title) }
        // weight(1f, fill = false) lets the scroll area shrink to the space left by the title and
        // bottom content without stretching past its own height, which keeps bottomContent on
        // screen when the content is long.
        Column(
            Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()).padding(contentPadding),
            horizontalAlignment = horizontalAlignment,
        ) { content() }
        bottomContent()
    }
}
