package app.shop.bonuses

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.product5.ProductBase
import app.theme.AppTheme
import ru.teldevex.petshop.R

/** The product row's title (app.cart.handlers.productItem): brand, name, pack, price (and the old one); greyed when not in stock. */
@Composable
fun ProductTitle(product: ProductBase, isDisabled: Boolean) {
    val typography = AppTheme.typography
    val color = if (isDisabled) AppTheme.colors.text.secondary else AppTheme.colors.text.primary
    Column {
        Text(product.brandName, style = typography.body, color = AppTheme.colors.text.secondary)
        Text(product.title.orEmpty(), style = typography.subtitle, color = color)
        Text(product.variantTitle + "  " + stringResource(R.string.favorites_price, product.price), style = typography.body, color = color)
        product.oldPrice?.let { Text(stringResource(R.string.favorites_price, it), style = typography.body, textDecoration = TextDecoration.LineThrough) }
    }
}

/** The product row's heart: filled when the product is a favorite; its label says what a tap does. */
@Composable
fun LikeDislikeIcon(isLiked: Boolean, modifier: Modifier = Modifier) {
    Icon(
        if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
        contentDescription = stringResource(if (isLiked) R.string.favorites_remove else R.string.favorites_add),
        modifier = modifier
    )
}

/** The product row's notice under its cart row for a product not in stock. */
@Composable
fun outOfStock() {
    Text(stringResource(R.string.cart_product_unavailable), style = AppTheme.typography.body, color = AppTheme.colors.text.secondary)
}
