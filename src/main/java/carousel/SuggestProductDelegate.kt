/*
 * Binds suggested-product carousel pages and applies the partial updates that CarouselAdapter
 * computes. When a page is built, its holder wires the shared cart, variant and favorite actions
 * into the item view once. On each bind, a ProductItemPayload at the head of the payload list
 * triggers in-place updates of the stepper, the cart count and the favorite icon. Otherwise the
 * whole product is rebound, and a variant change is passed back to onVariantChanged.
 */
package carousel

import android.view.LayoutInflater
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.petshop.placeholder.TestTagSemantics
import app.ui.adapter.AdapterDelegate
import app.util.toPx
import app.view.binding2.SuggestProductBinding
import payloads.ProductItemPayload
import productstate.VariantFunction

internal class SuggestProductDelegate :
    AdapterDelegate<SuggestProductDelegate.SuggestProductViewHolder, CarouselData.SuggestProductSlider>() {

    /**
     * Receives the base product id and the chosen variant. While it is null, variant changes are
     * dropped.
     */
    var onVariantChanged: ((Int, String) -> Unit)? = null
    /**
     * These action objects are created once per delegate and shared by every holder it builds.
     */
    private val addToCartAction = noOpAddAction()
    private val removeFromCartAction = VariantFunction(1)
    private val editCountAction = noOpEditCountAction()
    private val productVariantsAction = TestTagSemantics(1)
    private val setProductFavoriteAction = FavoriteAction()
    private val canRemoveIfCountIsOne = true
    override fun isForViewType(item: Any): Boolean = item is CarouselData.SuggestProductSlider

    override fun onCreateViewHolder(parent: RecyclerView): SuggestProductViewHolder =
        SuggestProductViewHolder(SuggestProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: SuggestProductViewHolder,
        item: CarouselData.SuggestProductSlider,
        payloads: MutableList<Any>,
    ) {
        // Binding is done in onBindViewHolderWithItems
    }

    override fun onBindViewHolderWithItems(
        holder: RecyclerView.ViewHolder,
        items: MutableList<Any>,
        position: Int,
        payload: Int,
        payloads: MutableList<Any>,
    ) {
        // The first payload decides between a partial update and a full bind; every partial
        // update in the same batch is then applied in order.
        val payloadUpdate: Any? = payloads.getOrNull(0)
        // The item is taken from the full list by position. A non-suggested-product entry there
        // would make the cast throw.
        val item: CarouselData.SuggestProductSlider = items[position] as CarouselData.SuggestProductSlider
        // An empty payload list, or one headed by another type, falls through to the full bind
        // below.
        if (holder is SuggestProductViewHolder && payloadUpdate is ProductItemPayload) {
            payloads.filterIsInstance<ProductItemPayload>().forEach { update ->
                if (update.isHasUpdatedLoading == true) {
                    holder.binding.suggestProductItem.setStepperState(true)
                }
                // A null count means this update left the cart count unchanged.
                update.countInCart?.let { holder.binding.suggestProductItem.setCartState(it) }
                update.productFavorites?.let { payloadFavorite ->
                    payloadFavorite.hasFavorites?.let {
                        holder.binding.suggestProductItem.setFavoriteState(it)
                    }
                }
            }
        } else if (holder is SuggestProductViewHolder) {
            val product = item.product
            // onVariantChanged is read when a variant is chosen, not at bind time, so a listener
            // assigned later is still used.
            holder.binding.suggestProductItem.bind(product) { variant ->
                onVariantChanged?.invoke(product.product.base.id, variant)
            }
        }
    }

    inner class SuggestProductViewHolder(val binding: SuggestProductBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.suggestProductItem.apply {
                // The bottom padding is 24 converted by toPx.
                updatePadding(bottom = 24.toPx())
                setBackgroundResource(R.drawable.bg_touchable)
                // Runs once per holder in init, so the actions are not reattached on every bind.
                setActions(
                    addAction = this@SuggestProductDelegate.addToCartAction,
                    removeAction = this@SuggestProductDelegate.removeFromCartAction,
                    editCountAction = this@SuggestProductDelegate.editCountAction,
                    productVariantsAction = this@SuggestProductDelegate.productVariantsAction,
                    setProductFavoriteAction = this@SuggestProductDelegate.setProductFavoriteAction,
                )
                // The edit-count button is told to block removal at a count of one only when
                // canRemoveIfCountIsOne is false.
                if (!this@SuggestProductDelegate.canRemoveIfCountIsOne) {
                    this.binding.editCountButton.setCanRemoveIfCountIsOne(false)
                }
            }
        }
    }

}
