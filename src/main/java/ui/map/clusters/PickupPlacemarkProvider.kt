package ui.map.clusters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
// left out (another PickupPlacemarkItem version: carriers.CarrierType and the item's isHighlighted/isSelected/price declared nowhere, the built item has carrier/tariff; this ConstraintImageTextBinding has countText/iconImage/priceText, the first commit's titleView/iconView/subtitleView; the 15 cluster drawables 0x7f0700e5..0x7f0700f3 have no resource): import carriers.CarrierType
import com.yandex.runtime.ui_view.ViewProvider
// left out (another PickupPlacemarkItem version: carriers.CarrierType and the item's isHighlighted/isSelected/price declared nowhere, the built item has carrier/tariff; this ConstraintImageTextBinding has countText/iconImage/priceText, the first commit's titleView/iconView/subtitleView; the 15 cluster drawables 0x7f0700e5..0x7f0700f3 have no resource): import app.view.binding2.ConstraintImageTextBinding
import formatters.asPrice
import java.util.concurrent.ConcurrentHashMap
import app.placemark.PlacemarkManager
import ru.teldevex.petshop.core_ui.R
// left out (another PickupPlacemarkItem version: carriers.CarrierType and the item's isHighlighted/isSelected/price declared nowhere, the built item has carrier/tariff; this ConstraintImageTextBinding has countText/iconImage/priceText, the first commit's titleView/iconView/subtitleView; the 15 cluster drawables 0x7f0700e5..0x7f0700f3 have no resource): import views.setTextOrHide

class PickupPlacemarkProvider(
    val context: Context,
) {
    val iconCache = mutableMapOf<Any?, Any?>()
    // left out (another PickupPlacemarkItem version: carriers.CarrierType and the item's isHighlighted/isSelected/price declared nowhere, the built item has carrier/tariff; this ConstraintImageTextBinding has countText/iconImage/priceText, the first commit's titleView/iconView/subtitleView; the 15 cluster drawables 0x7f0700e5..0x7f0700f3 have no resource): private val viewCache = mutableMapOf<List<Pair<Int, CarrierType>>, ViewProvider>()

    val bitmaps = ConcurrentHashMap<String, Bitmap>()
    private val imageLoader = PlacemarkManager(context)

    // left out (another PickupPlacemarkItem version: carriers.CarrierType and the item's isHighlighted/isSelected/price declared nowhere, the built item has carrier/tariff; this ConstraintImageTextBinding has countText/iconImage/priceText, the first commit's titleView/iconView/subtitleView; the 15 cluster drawables 0x7f0700e5..0x7f0700f3 have no resource): fun getView(items: List<PickupPlacemarkItem>): ViewProvider =
        // left out: viewCache.getOrPut(items.map { it.id to it.carrier.type }) {
            // left out: val binding = ConstraintImageTextBinding.inflate(LayoutInflater.from(context))
            // left out: binding.countText.text = items.size.toString()

            // left out: val hasOwn = items.find {
                // left out: it.carrier.type == CarrierType.OWN && !it.isHighlighted && !it.isSelected
            // left out: } != null
            // left out: val hasOwnHighlighted = items.find {
                // left out: it.carrier.type == CarrierType.OWN && it.isHighlighted && !it.isSelected
            // left out: } != null
            // left out: val hasOther = items.find { it.carrier.type != CarrierType.OWN } != null
            // left out: val hasOwnSelected = items.find {
                // left out: it.carrier.type == CarrierType.OWN && it.isSelected && !it.isHighlighted
            // left out: } != null

            // left out: // The cluster icon depends on which kinds of pickup points the cluster contains.
            // left out: val iconRes = when {
                // left out: // Branches are tried in order, most specific combination first; an item both
                // left out: // highlighted and selected sets none of the own flags.
                // left out: hasOwn && hasOwnHighlighted && hasOwnSelected && hasOther -> 2131165413
                // left out: hasOwn && hasOther && hasOwnSelected -> 2131165420
                // left out: hasOwn && hasOwnHighlighted && hasOwnSelected -> 2131165421
                // left out: hasOwn && hasOwnHighlighted && hasOther -> 2131165422
                // left out: hasOwnSelected && hasOwnHighlighted && hasOther -> 2131165415
                // left out: hasOwnHighlighted && hasOwnSelected -> 2131165426
                // left out: hasOwn && hasOwnSelected -> 2131165418
                // left out: hasOther && hasOwnSelected -> 2131165424
                // left out: hasOwnHighlighted && hasOther -> 2131165427
                // left out: hasOwn && hasOther -> 2131165419
                // left out: hasOwn && hasOwnHighlighted -> 2131165416
                // left out: hasOwnSelected -> 2131165414
                // left out: hasOwnHighlighted -> 2131165425
                // left out: hasOther -> 2131165423
                // left out: else -> 2131165417
            // left out: }
            // left out: binding.iconImage.setImageResource(iconRes)

            // left out: // Null prices are dropped and duplicates merged; one distinct price is shown plainly,
            // left out: // several show the minimum with the "from" prefix, none hides the label.
            // left out: val prices = items.mapNotNull { it.price }.distinct()
            // left out: val priceText = if (prices.isNotEmpty()) {
                // left out: if (prices.size == 1) {
                    // left out: formatPrice(prices.first(), false)
                // left out: } else {
                    // left out: prices.minOrNull()?.let { formatPrice(it, true) }
                // left out: }
            // left out: } else null
            // left out: binding.priceText.setTextOrHide(priceText)

            // left out: ViewProvider(binding.root, false)
        // left out: }

    suspend fun preloadPlacemark(pickupPlacemarkItem: PickupPlacemarkItem) {
        // Carriers without a key have nothing to load.
        val imageUrl = pickupPlacemarkItem.carrier.placemark ?: return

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
