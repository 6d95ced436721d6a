/*
 * Defines how the carousel list adapter diffs its pages. When a new list is submitted,
 * areItemsTheSame matches pages by identity, areContentsTheSame decides whether a matched page
 * changed, and getChangePayload describes that change so a delegate can update views in place
 * instead of rebinding them. Banner pages match on full banner equality, order pages on order id,
 * and suggested-product pages on base product id. Any other pairing, including two
 * ProductImageSlider pages, falls through to false.
 */
package carousel

import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.DelegateListAdapter
import payloads.OrderPayload
import payloads.ProductFavorites
import payloads.ProductItemPayload

internal class CarouselAdapter : DelegateListAdapter<CarouselData>(
    object : DiffUtil.ItemCallback<CarouselData>() {
        /**
         * A page whose contents differ goes on to getChangePayload. A different content type is
         * never equal.
         */
        override fun areContentsTheSame(oldItem: CarouselData, newItem: CarouselData): Boolean = when {
            oldItem is CarouselData.BannerSlider && newItem is CarouselData.BannerSlider -> oldItem.banner == newItem.banner
            oldItem is CarouselData.OrderSlider && newItem is CarouselData.OrderSlider -> oldItem.order == newItem.order
            oldItem is CarouselData.SuggestProductSlider && newItem is CarouselData.SuggestProductSlider -> {
                oldItem.product == newItem.product
            }
            else -> false
        }

        /**
         * Returning true here while contents differ is what lets DiffUtil ask for a partial-change
         * payload.
         */
        override fun areItemsTheSame(oldItem: CarouselData, newItem: CarouselData): Boolean = when {
            oldItem is CarouselData.BannerSlider && newItem is CarouselData.BannerSlider -> oldItem.banner == newItem.banner
            oldItem is CarouselData.OrderSlider && newItem is CarouselData.OrderSlider -> oldItem.order.id == newItem.order.id
            oldItem is CarouselData.SuggestProductSlider && newItem is CarouselData.SuggestProductSlider -> {
                oldItem.product.product.base.id == newItem.product.product.base.id
            }
            else -> false
        }

        /**
         * Returning null makes the adapter do a full rebind of the page.
         */
        override fun getChangePayload(oldItem: CarouselData, newItem: CarouselData): Any? = when {
            oldItem is CarouselData.SuggestProductSlider && newItem is CarouselData.SuggestProductSlider -> {
                // Holds the new loading flag only when it flipped. For example, old true and new
                // false give false, and a flag that did not flip gives null.
                val newItemLoading = newItem.product.isLoading.takeIf { newItem.product.isLoading != oldItem.product.isLoading }

                // Null means the cart count is unchanged. Old 1 and new 2 give 2.
                val newItemCountInCart =
                    newItem.product.product.base.countInCart.takeIf { oldItem.product.product.base.countInCart != newItem.product.product.base.countInCart }

                // True only when loading just finished and the count moved. For example, old
                // loading with count 1 and new idle with count 2 gives true.
                val isHasUpdatedLoading =
                    oldItem.product.isLoading && !newItem.product.isLoading && oldItem.product.product.base.countInCart != newItem.product.product.base.countInCart

                // Built whenever the ids match, which is the only way this callback is reached.
                // Its hasFavorites stays null unless the favorite flag flipped.
                val favorites = oldItem.product.product.base.id.takeIf { it == newItem.product.product.base.id }?.let {
                    ProductFavorites(
                        hasFavorites = newItem.product.product.base.hasFavorites.takeIf {
                            it != oldItem.product.product.base.hasFavorites
                        },
                        productId = it,
                    )
                }

                val favoritesChanged =
                    oldItem.product.product.base.hasFavorites != newItem.product.product.base.hasFavorites

                // A product change that touches none of the loading flag, the count or the
                // favorite flag yields no payload, so the page is fully rebound.
                if (newItemLoading == null && newItemCountInCart == null && !isHasUpdatedLoading && !favoritesChanged) {
                    null
                } else ProductItemPayload(
                    setStepperState = newItemLoading,
                    countInCart = newItemCountInCart,
                    isHasUpdatedLoading = isHasUpdatedLoading,
                    productFavorites = favorites,
                )
            }
            // Order pages always get a payload carrying the new state and time, even when neither
            // changed.
            oldItem is CarouselData.OrderSlider && newItem is CarouselData.OrderSlider -> {
                OrderPayload(
                    setOrderStepsState = newItem.order.state,
                    updateTime = newItem.order.dateTime,
                )
            }
            else -> null
        }
    },
)
