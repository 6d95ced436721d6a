/*
 * Draws a static loading layout of placeholder blocks shaped like a product card: a fixed-size
 * block beside two stacked blocks, a wide block below them, then an inset divider.
 * ProductCardSkeletonList stacks two of these cards in a full-size column. Gaps and insets come
 * from LocalDimensions, while block sizes are fixed dp values.
 */
package app.adapters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.placeholder.Placeholder
import app.theme.LocalDimensions

@Composable
fun ProductCardSkeleton() {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Padding is applied on the sides and top only, so the gap below the row comes from the
        // spacer that follows it.
        Row(Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.sizeDp16).padding(top = LocalDimensions.current.sizeDp16)) {
            Placeholder(Modifier.size(118.dp, 128.dp))
            Spacer(Modifier.width(LocalDimensions.current.sizeDp8))
            // Inside the Row, fillMaxWidth fills only the width left after the 118dp block and the
            // spacer.
            Column(Modifier.fillMaxWidth()) {
                // The 106dp and 83dp blocks plus the spacer are taller than the 128dp block beside
                // them, so this column sets the row's height.
                Placeholder(Modifier.fillMaxWidth().height(106.dp))
                Spacer(Modifier.height(LocalDimensions.current.sizeDp4))
                Placeholder(Modifier.fillMaxWidth().height(83.dp))
            }
        }
        Spacer(Modifier.height(LocalDimensions.current.sizeDp12))
        Placeholder(Modifier.padding(horizontal = LocalDimensions.current.sizeDp16).fillMaxWidth().height(89.dp))
        Spacer(Modifier.height(LocalDimensions.current.sizeDp16))
        // The divider is inset only at the start and runs to the end edge.
        Divider(modifier = Modifier.padding(start = LocalDimensions.current.sizeDp16).fillMaxWidth())
    }
}

@Composable
fun ProductCardSkeletonList() {
    Column(Modifier.fillMaxSize()) {
        // The count is fixed at two, whatever the screen height, and the column does not scroll.
        repeat(2) {
            ProductCardSkeleton()
        }
    }
}
