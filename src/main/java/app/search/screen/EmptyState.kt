/*
 * Draws a fixed skeleton layout for the search screen. EmptyState stacks two copies of
 * EmptyStateBody in a full-size column. Each body arranges Placeholder blocks of fixed dp sizes
 * with theme spacings and ends with a divider.
 */
package app.search.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.DividerWithDefaults
import app.theme.LocalDimensions
import ui.placeholder.Placeholder

@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // The count is fixed at two whatever the available height, and the Column has no scroll
        // modifier.
        repeat(2) {
            EmptyStateBody()
        }
    }
}

@Composable
fun EmptyStateBody() {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The horizontal and top padding are two separate calls, and both apply, giving sizeDp16
        // on the left, right and top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalDimensions.current.sizeDp16)
                .padding(top = LocalDimensions.current.sizeDp16),
        ) {
            // The right column is 106 + sizeDp4 + 83 dp tall, which is more than 128 dp, so the
            // Row's height follows that column and not this block.
            Placeholder(
                modifier = Modifier.size(118.dp, 128.dp),
            )

            Spacer(Modifier.width(LocalDimensions.current.sizeDp8))

            // In a Row, children are measured in order, so fillMaxWidth here takes only the width
            // left after the 118 dp block and the spacer.
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Placeholder(
                    Modifier
                        .fillMaxWidth()
                        .height(106.dp),
                )

                Spacer(Modifier.height(LocalDimensions.current.sizeDp4))

                Placeholder(
                    Modifier
                        .fillMaxWidth()
                        .height(83.dp),
                )
            }
        }

        Spacer(Modifier.height(LocalDimensions.current.sizeDp12))

        // Padding comes before fillMaxWidth, so the block is inset by sizeDp16 on both sides.
        Placeholder(
            Modifier
                .padding(horizontal = LocalDimensions.current.sizeDp16)
                .fillMaxWidth()
                .height(89.dp),
        )

        Spacer(Modifier.height(LocalDimensions.current.sizeDp16))

        // The start-only padding lets the divider run to the right edge.
        DividerWithDefaults(
            Modifier
                .padding(start = LocalDimensions.current.sizeDp16)
                .fillMaxWidth(),
        )
    }
}
