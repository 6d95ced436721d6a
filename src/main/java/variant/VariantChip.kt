package variant

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.product5.ProductVariantItem

/** The product row's variant card (app.cart.handlers.productItem): its pack, selected when current; a tap picks it. */
@Composable
fun VariantCard(item: ProductVariantItem, onClick: (Int) -> Unit) {
    FilterChip(selected = item.isSelected, onClick = { onClick(item.id) }, label = { Text(item.variantTitle) })
}
