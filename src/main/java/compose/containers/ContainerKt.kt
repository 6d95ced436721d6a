/*
 * Composable that hands its modifier, content and measure policy to MultiMeasureLayout, so that
 * children may be measured more than once per layout pass.
 */
package compose.containers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout

@Composable
fun Container(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    measurePolicy: MeasurePolicy,
) = MultiMeasureLayout(modifier, content, measurePolicy)
