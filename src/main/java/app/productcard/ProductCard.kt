/*
 * Renders one product as a clickable card: a fixed-size thumbnail on the left and, in the
 * remaining width, the title, a price block and a quantity line. A tap on the whole card goes to
 * SwitchAction, built from action, kind 1 and the product. Both the current and the old price are
 * formatted together with the product's cart count.
 */
package app.productcard

import app.ui.textfield.SwitchAction
import app.format.formatPrice
import app.image.showThumbnail
import app.product5.ProductBase
import app.modifier.clickable
import app.product.priceDescription
import app.resources.stringResource
import app.events.ScreenEvent
import app.theme.LocalDimensions
import app.title.ProductTitle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Карточка товара: изображение, название, цена и количество.
 */
@Composable
public fun showProductCard(
    product: ProductBase,
    action: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The priceDescription result becomes the titleLabel of the price block below.
    val multiplied = priceDescription(product, true)
    Box(
        modifier = modifier
            .padding(all = LocalDimensions.current.sizeDp16)
            .clickable(enabled = true, onClick = remember(action, product) { SwitchAction(action, 1, product) }),
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Box(
                    modifier = Modifier.size(LocalDimensions.current.imageWidth, LocalDimensions.current.imageHeight),
                ) {
                    // A product without thumbnails passes null to showThumbnail.
                    showThumbnail(
                        thumbnail = product.thumbnails.firstOrNull(),
                        rounded = true,
                    )
                }
                Spacer(modifier = Modifier.width(LocalDimensions.current.sizeDp8))
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    ProductTitle(
                        brandName = product.brandName,
                        title = product.title,
                        variantTitle = product.variantTitle,
                        isExpanded = false,
                        maxLines = 2,
                    )
                    Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp8))
                    val productCount = product.countInCart
                    // The current and old prices both go through formatPrice with countInCart.
                    // When oldPrice is missing it stays null and reaches showPrice as text2.
                    val moneyPrice = formatPrice(product.price, productCount, true)
                    val oldPrice = product.oldPrice?.let { formatPrice(it, productCount, true) }
                    showPrice(price = moneyPrice, text2 = oldPrice, titleLabel = multiplied, modifier = Modifier.fillMaxWidth())
                    Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp12))
                    showCountLabel(
                        text = "$productCount ${stringResource(2131821034)}",
                    )
                }
            }
        }
    }

}
