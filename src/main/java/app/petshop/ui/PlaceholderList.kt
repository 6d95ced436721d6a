/*
 * Shows a fixed column of four equal-height loading placeholders, padded at the start, top and end
 * from theme dimensions.
 */
package app.petshop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.placeholder.Placeholder
import app.theme.LocalDimensions

object PlaceholderList {

    @Composable
    fun placeholderList() {
        val dimens = LocalDimensions.current
        val modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimens.sizeDp16,
                top = dimens.sizeDp8,
                end = dimens.sizeDp16,
            )
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(dimens.sizeDp12),
        ) {
            // The count is always four, whatever content later loads. The Column does not scroll,
            // so it needs four times 239 dp plus three sizeDp12 gaps of height for every block to
            // show.
            repeat(4) {
                Placeholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(239.dp)
                )
            }
        }
    }
}
