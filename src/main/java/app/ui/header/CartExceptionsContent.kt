/*
 * Lays out the body of a cart exception screen: a title and subtitle, then a tinted section with a
 * goods heading, a card holding the caller's price slot and a row of product images, and last the
 * caller's buttons. Texts arrive as plain strings and price and buttons as composable slots. The
 * caller picks the content, while this layout fixes the order, spacing (from AppTheme dimensions)
 * and backgrounds.
 */
package app.ui.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import designsystem.toEmphasizedTextStyle
import designsystem.toTextStyle
import common.CartItemList
import app.petshop.bonuses.ImageConfiguration
import app.petshop.bonuses.ProductImageRow
import app.theme.AppTheme
import checkout.model.Product

/**
 * Because this is an extension on ColumnScope, its first spacers and texts go straight into the
 * caller's column rather than into a wrapper of their own.
 */
@Composable
fun ColumnScope.CartExceptionsScreenContentLayout(
	title: String,
	subtitle: String,
	goodsTitle: String,
	goods: List<Product>,
	price: @Composable () -> Unit,
	buttons: @Composable ColumnScope.() -> Unit,
) {
	Spacer(Modifier.height(AppTheme.dimensions.sizeDp4))

	Text(
		title,
		modifier = Modifier
			.padding(horizontal = AppTheme.dimensions.sizeDp16),
		style = AppTheme.typography.title.toTextStyle()
	)
	Spacer(Modifier.height(AppTheme.dimensions.sizeDp4))
	Text(
		subtitle,
		modifier = Modifier
			.padding(horizontal = AppTheme.dimensions.sizeDp16),
		style = AppTheme.typography.body.toTextStyle()
	)
	Spacer(Modifier.height(AppTheme.dimensions.sizeDp16))
	// Background is applied before padding, so the tint also covers the padded area; the bottom
	// inset (24) is larger than the top (16) to leave room under the buttons.
	Column(
		modifier = Modifier
			.background(AppTheme.colors.backgrounds.secondary)
			.padding(horizontal = AppTheme.dimensions.sizeDp16)
			.padding(
				top = AppTheme.dimensions.sizeDp16,
				bottom = AppTheme.dimensions.sizeDp24
			)
	) {
		Text(goodsTitle, style = AppTheme.typography.title.toEmphasizedTextStyle())
		Spacer(Modifier.height(AppTheme.dimensions.sizeDp16))
		// The card shape is drawn before the inner padding and after fillMaxWidth, so the rounded
		// background spans the full width even when the contents are narrow.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.background(AppTheme.colors.background, AppTheme.shapes.card)
				.padding(horizontal = AppTheme.dimensions.cardPadding)
				.padding(bottom = AppTheme.dimensions.sizeDp16)
		) {
			Spacer(Modifier.height(AppTheme.dimensions.sizeDp12))
			price()
			Spacer(Modifier.height(AppTheme.dimensions.sizeDp12))
			// remember keeps one Adaptive configuration across recompositions instead of building
			// a new one each time.
			ProductImageRow(
				CartItemList(goods),
				remember { ImageConfiguration.Adaptive() }
			)
		}
		Spacer(Modifier.height(AppTheme.dimensions.sizeDp16))
		// Invoked with this inner Column as receiver, so the buttons stack under the card inside
		// the tinted section.
		buttons()
	}
}
