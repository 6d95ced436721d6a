/*
 * Draws a static loading placeholder: a tall skeleton block, a full-width divider and two shorter
 * blocks, stacked in a Column padded for the navigation bar. Every spacing comes from
 * LocalDimensions, and only the block heights are fixed values.
 */
package app.ui.address

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import divider.DividerWithDefaults
import skeleton.SkeletonBox
import theme.LocalDimensions

@Composable
fun showSkeleton() {
    // Navigation-bar insets keep the last block and the trailing space clear of the system bar,
    // matching the confirm area in ShowAddresses.
    Column(
        Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        Spacer(Modifier.height(LocalDimensions.current.spacingSmall))
        SkeletonBox(
            Modifier
                .padding(horizontal = LocalDimensions.current.spacingLarge)
                .fillMaxWidth()
                .height(92.dp)
        )
        Spacer(Modifier.height(LocalDimensions.current.spacingExtraLarge))
        // Unlike the skeleton blocks, the divider spans the full width with no horizontal padding,
        // and its height is spacingLarge.
        DividerWithDefaults(
            Modifier
                .fillMaxWidth()
                .height(LocalDimensions.current.spacingLarge)
        )
        Spacer(Modifier.height(LocalDimensions.current.spacingExtraLarge))
        // The two 66 dp blocks are identical and are separated by spacingMedium.
        SkeletonBox(
            Modifier
                .padding(horizontal = LocalDimensions.current.spacingLarge)
                .fillMaxWidth()
                .height(66.dp)
        )
        Spacer(Modifier.height(LocalDimensions.current.spacingMedium))
        SkeletonBox(
            Modifier
                .padding(horizontal = LocalDimensions.current.spacingLarge)
                .fillMaxWidth()
                .height(66.dp)
        )
        Spacer(Modifier.height(LocalDimensions.current.spacingHuge))
    }
}
