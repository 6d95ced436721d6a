/*
 * Renders a horizontally scrolling row of product variants and turns user interaction into
 * ProductEvent values sent to the given action. One LazyListState is shared by the row and a
 * scroll watcher, so each scroll start raises OnVariantScroll. The Int callback passed along with
 * each variant wraps its value in OnVariantDetailClick.
 */
package app.cart.variants

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.productdetail.state.ProductEvent
import app.theme.Dimensions
import app.theme.LocalDimensions
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import product.variant.ProductVariantItem
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType
import app.product5.ReducePriceReason

// Sample variants, all derived from one base item.
private val variants: List<ProductVariantItem> =
  ProductVariantItem.DEFAULT.copy(
      variantTitle = "12 кг",
      variantSubtitle = "269 ₽/кг",
      reducePriceReason = null,
      isAvailable = true,
      isEnabled = true,
    ).let { it:
    ProductVariantItem ->
    listOf(
      it.copy(variantId = 1, isSelected = true),
      it.copy(
          variantId = 2,
          reducePriceReason = ReducePriceReason(
            expirationDate = null,
            reason = ReducePriceReasonType.EXPIRATION,
          ),
        ),
      it.copy(
          variantId = 3,
          discount = 20,
        ),
      it.copy(
          variantId = 4,
          discount = 20,
          isAvailable = false,
          isEnabled = false,
        ),
    )
  }

@Composable
public fun ProductDetailsVariants(
  variants: List<ProductVariantItem>,
  action: (ProductEvent) -> Unit,
  modifier: Modifier = Modifier,
): Unit {
  // The same state must be passed to LazyRow below, since the watcher reads isScrollInProgress
  // from it; a separate state would never report scrolling.
  val lazyListState: LazyListState = rememberLazyListState()
  // Reports every start of a scroll of the variant row.
  LaunchedEffect(null, block = {
      snapshotFlow<Boolean> {
          // Keyed on null, the effect starts once when this composable enters composition and
          // keeps collecting until it leaves; recomposition does not restart it.
          lazyListState.isScrollInProgress}
        .distinctUntilChanged()
        .filter { p1: Boolean ->
          p1}
        .collect {
          // Example: scroll flags false, true, true, false, true pass distinctUntilChanged as
          // false, true, false, true, and the filter keeps the two trues, so two OnVariantScroll
          // events fire.
          action.invoke(ProductEvent.OnVariantScroll)}})
  val dimensions: Dimensions = LocalDimensions.current
  LazyRow(
    modifier = modifier,
    contentPadding = PaddingValues(horizontal = dimensions.sizeDp16),
    horizontalArrangement = Arrangement.spacedBy(dimensions.sizeDp8),
    state = lazyListState,
    content = {
      items(variants, key = { it.variantId }) {
        variant: ProductVariantItem ->
        val invoke: (Int) -> Unit = remember(action) {
          // Keyed on action, remember reuses one callback per item until a new action lambda
          // arrives, so showVariant gets the same instance across recompositions.
          VariantIndexCallback(action)
        }
        showVariant(variant, invoke)}
    })
}
