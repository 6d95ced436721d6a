/*
 * Draws a title row above an optional divider. The title takes whatever width the close icon
 * leaves, so a long title wraps instead of pushing the icon off the row.
 */
package header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalDimensions
import app.theme.LocalTypography

/** A sheet's header (declared nowhere; written from the payment type sheet): its title, a close icon that calls [onClick], a divider below when [showDivider]. */
@Composable
fun ScrollableIconHeaderList(title: String, showDivider: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // One theme padding surrounds the row on all sides. CenterVertically keeps the icon level
        // with the middle of a title of any line count.
        Row(Modifier.fillMaxWidth().padding(LocalDimensions.current.sizeDp16), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) makes the row measure the icon first and hand the rest of the width to
            // the text.
            Text(title, Modifier.weight(1f), style = LocalTypography.current.subtitle)
            // clickable on the bare Icon makes its touch area only as large as the icon itself.
            Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.clickable(onClick = onClick))
        }
        // The divider sits outside the padded row, so it spans the full width. With showDivider
        // false, nothing is drawn below the row.
        if (showDivider) HorizontalDivider()
    }
}
