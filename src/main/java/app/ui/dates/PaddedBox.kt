package app.ui.dates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.placeholder.Placeholder

/**
 * Full-width placeholder of fixed height shown instead of the dates.
 */
@Composable
fun PaddedBox(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its settings are applied before the fixed height and
    // full width.
    Placeholder(
        modifier
            .height(50.dp)
            .fillMaxWidth(),
    )
}
