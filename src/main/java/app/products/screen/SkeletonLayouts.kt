/*
 * Builds a loading skeleton layout. placeholderScreen stacks two placeholderItem cards in a
 * full-size, top-aligned column. Each card arranges Placeholder blocks with fixed dp sizes and
 * spacing taken from the theme's LocalDimensions, and ends with a divider.
 */
package app.products.screen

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.DividerWithDefaults
import app.theme.LocalDimensions
import ui.placeholder.Placeholder

@Composable
fun placeholderScreen() {
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		placeholderItem()
		placeholderItem()
	}
}

@Composable
fun placeholderItem() {
	val dimensions = LocalDimensions.current
	Column(
		modifier = Modifier
			.fillMaxWidth()
	) {
		// The top row has a fixed 118×128 dp block beside a column that takes the remaining width,
		// padded by the theme's sizeDp16 on both sides and on top.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = dimensions.sizeDp16)
				.padding(top = dimensions.sizeDp16)
		) {
			Placeholder(
				modifier = Modifier
					.size(118.dp, 128.dp)
			)
			Spacer(modifier = Modifier.width(dimensions.sizeDp8))
			Column(
				modifier = Modifier
					.fillMaxWidth()
			) {
				// The right column stacks 106 and 83 dp blocks with a sizeDp4 gap, at least 189 dp
				// in all, so it is taller than the 128 dp left block and sets the row's height.
				Placeholder(
					modifier = Modifier
						.fillMaxWidth()
						.height(106.dp)
				)
				Spacer(modifier = Modifier.height(dimensions.sizeDp4))
				Placeholder(
					modifier = Modifier
						.fillMaxWidth()
						.height(83.dp)
				)
			}
		}
		Spacer(modifier = Modifier.height(dimensions.sizeDp12))
		// Padding comes before fillMaxWidth, so the block fills the width inset by sizeDp16 on
		// each side.
		Placeholder(
			modifier = Modifier
				.padding(horizontal = dimensions.sizeDp16)
				.fillMaxWidth()
				.height(89.dp)
		)
		Spacer(modifier = Modifier.height(dimensions.sizeDp16))
		// The divider is inset only at the start and runs to the end edge.
		DividerWithDefaults(
			modifier = Modifier
				.padding(start = dimensions.sizeDp16)
				.fillMaxWidth()
		)
	}
}
