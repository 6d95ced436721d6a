package ui.map.clusters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import carriers.CarrierType
import com.yandex.runtime.ui_view.ViewProvider
import app.view.binding2.ConstraintImageTextBinding
import formatters.asPrice
import java.util.concurrent.ConcurrentHashMap
import app.placemark.PlacemarkManager
import ru.teldevex.petshop.core_ui.R
import views.setTextOrHide

class PickupPlacemarkProvider(
    private val context: Context,
) {
    private val iconCache = mutableMapOf<Any?, Any?>()
    private val viewCache = mutableMapOf<List<Pair<Int, CarrierType>>, ViewProvider>()

    private val bitmaps = ConcurrentHashMap<String, Bitmap>()
    private val imageLoader = PlacemarkManager(context)

    fun getView(items: List<PickupPlacemarkItem>): ViewProvider =
        viewCache.getOrPut(items.map { it.id to it.carrier.type }) {
            val binding = ConstraintImageTextBinding.inflate(LayoutInflater.from(context))
            binding.countText.text = items.size.toString()

            val hasOwn = items.find {
                it.carrier.type == CarrierType.OWN && !it.isHighlighted && !it.isSelected
            } != null
            val hasOwnHighlighted = items.find {
                it.carrier.type == CarrierType.OWN && it.isHighlighted && !it.isSelected
            } != null
            val hasOther = items.find { it.carrier.type != CarrierType.OWN } != null
            val hasOwnSelected = items.find {
                it.carrier.type == CarrierType.OWN && it.isSelected && !it.isHighlighted
            } != null

            // The cluster icon depends on which kinds of pickup points the cluster contains.
            val iconRes = when {
                // Branches are tried in order, most specific combination first; an item both
                // highlighted and selected sets none of the own flags.
                hasOwn && hasOwnHighlighted && hasOwnSelected && hasOther -> 2131165413
                hasOwn && hasOther && hasOwnSelected -> 2131165420
                hasOwn && hasOwnHighlighted && hasOwnSelected -> 2131165421
                hasOwn && hasOwnHighlighted && hasOther -> 2131165422
                hasOwnSelected && hasOwnHighlighted && hasOther -> 2131165415
                hasOwnHighlighted && hasOwnSelected -> 2131165426
                hasOwn && hasOwnSelected -> 2131165418
                hasOther && hasOwnSelected -> 2131165424
                hasOwnHighlighted && hasOther -> 2131165427
                hasOwn && hasOther -> 2131165419
                hasOwn && hasOwnHighlighted -> 2131165416
                hasOwnSelected -> 2131165414
                hasOwnHighlighted -> 2131165425
                hasOther -> 2131165423
                else -> 2131165417
            }
            binding.iconImage.setImageResource(iconRes)

            // Null prices are dropped and duplicates merged; one distinct price is shown plainly,
            // several show the minimum with the "from" prefix, none hides the label.
            val prices = items.mapNotNull { it.price }.distinct()
            val priceText = if (prices.isNotEmpty()) {
                if (prices.size == 1) {
                    formatPrice(prices.first(), false)
                } else {
                    prices.minOrNull()?.let { formatPrice(it, true) }
                }
            } else null
            binding.priceText.setTextOrHide(priceText)

            ViewProvider(binding.root, false)
        }

    suspend fun preloadPlacemark(pickupPlacemarkItem: PickupPlacemarkItem) {
        // Carriers without a key have nothing to load.
        val imageUrl = pickupPlacemarkItem.carrier.key ?: return

        val isAlreadyExists = bitmaps.keys.contains(imageUrl)

        if (isAlreadyExists) {
            return
        }

        // A failed load leaves no entry, so a later call retries the same URL.
        val result = imageLoader.loadPlacemark(imageUrl)

        if (result != null) {
            bitmaps[imageUrl] = result
        }
    }

    /**
     * For example, fullPrice true gives the "from" text, a space, the formatted price, a space and
     * the currency text.
     */
    fun formatPrice(price: Int, fullPrice: Boolean): String {
        val priceStr = price.asPrice()
        val result = priceStr + " " + context.getString(R.string.ui_currency)

        return if (fullPrice) {
            context.getString(R.string.map_pickup_tariff_from) + " " + result
        } else result
    }
}
