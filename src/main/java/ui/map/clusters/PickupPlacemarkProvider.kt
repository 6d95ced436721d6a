package ui.map.clusters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
// P16 pending (another PickupPlacemarkItem version: carriers.CarrierType and the item's isHighlighted/isSelected/price declared nowhere, the built item has carrier/tariff; this ConstraintImageTextBinding has countText/iconImage/priceText, the first commit's titleView/iconView/subtitleView; the 15 cluster drawables 0x7f0700e5..0x7f0700f3 have no resource): import carriers.CarrierType
import com.yandex.runtime.ui_view.ViewProvider
// P16 pending (another PickupPlacemarkItem version: carriers.CarrierType and the item's isHighlighted/isSelected/price declared nowhere, the built item has carrier/tariff; this ConstraintImageTextBinding has countText/iconImage/priceText, the first commit's titleView/iconView/subtitleView; the 15 cluster drawables 0x7f0700e5..0x7f0700f3 have no resource): import app.view.binding2.ConstraintImageTextBinding
import formatters.asPrice
import java.util.concurrent.ConcurrentHashMap
import app.placemark.PlacemarkManager
import ru.teldevex.petshop.core_ui.R
// P16 pending (another PickupPlacemarkItem version: carriers.CarrierType and the item's isHighlighted/isSelected/price declared nowhere, the built item has carrier/tariff; this ConstraintImageTextBinding has countText/iconImage/priceText, the first commit's titleView/iconView/subtitleView; the 15 cluster drawables 0x7f0700e5..0x7f0700f3 have no resource): import views.setTextOrHide

class PickupPlacemarkProvider(
    val context: Context,
) {
    val iconCache = mutableMapOf<Any?, Any?>()
    // P16 pending (another PickupPlacemarkItem version: carriers.CarrierType and the item's isHighlighted/isSelected/price declared nowhere, the built item has carrier/tariff; this ConstraintImageTextBinding has countText/iconImage/priceText, the first commit's titleView/iconView/subtitleView; the 15 cluster drawables 0x7f0700e5..0x7f0700f3 have no resource): private val viewCache = mutableMapOf<List<Pair<Int, CarrierType>>, ViewProvider>()

    val bitmaps = ConcurrentHashMap<String, Bitmap>()
    private val imageLoader = PlacemarkManager(context)

    // P16 pending (another PickupPlacemarkItem version: carriers.CarrierType and the item's isHighlighted/isSelected/price declared nowhere, the built item has carrier/tariff; this ConstraintImageTextBinding has countText/iconImage/priceText, the first commit's titleView/iconView/subtitleView; the 15 cluster drawables 0x7f0700e5..0x7f0700f3 have no resource): fun getView(items: List<PickupPlacemarkItem>): ViewProvider =
        // P16 pending: viewCache.getOrPut(items.map { it.id to it.carrier.type }) {
            // P16 pending: val binding = ConstraintImageTextBinding.inflate(LayoutInflater.from(context))
            // P16 pending: binding.countText.text = items.size.toString()

            // P16 pending: val hasOwn = items.find {
                // P16 pending: it.carrier.type == CarrierType.OWN && !it.isHighlighted && !it.isSelected
            // P16 pending: } != null
            // P16 pending: val hasOwnHighlighted = items.find {
                // P16 pending: it.carrier.type == CarrierType.OWN && it.isHighlighted && !it.isSelected
            // P16 pending: } != null
            // P16 pending: val hasOther = items.find { it.carrier.type != CarrierType.OWN } != null
            // P16 pending: val hasOwnSelected = items.find {
                // P16 pending: it.carrier.type == CarrierType.OWN && it.isSelected && !it.isHighlighted
            // P16 pending: } != null

            // P16 pending: // The cluster icon depends on which kinds of pickup points the cluster contains.
            // P16 pending: val iconRes = when {
                // P16 pending: // Branches are tried in order, most specific combination first; an item both
                // P16 pending: // highlighted and selected sets none of the own flags.
                // P16 pending: hasOwn && hasOwnHighlighted && hasOwnSelected && hasOther -> 2131165413
                // P16 pending: hasOwn && hasOther && hasOwnSelected -> 2131165420
                // P16 pending: hasOwn && hasOwnHighlighted && hasOwnSelected -> 2131165421
                // P16 pending: hasOwn && hasOwnHighlighted && hasOther -> 2131165422
                // P16 pending: hasOwnSelected && hasOwnHighlighted && hasOther -> 2131165415
                // P16 pending: hasOwnHighlighted && hasOwnSelected -> 2131165426
                // P16 pending: hasOwn && hasOwnSelected -> 2131165418
                // P16 pending: hasOther && hasOwnSelected -> 2131165424
                // P16 pending: hasOwnHighlighted && hasOther -> 2131165427
                // P16 pending: hasOwn && hasOther -> 2131165419
                // P16 pending: hasOwn && hasOwnHighlighted -> 2131165416
                // P16 pending: hasOwnSelected -> 2131165414
                // P16 pending: hasOwnHighlighted -> 2131165425
                // P16 pending: hasOther -> 2131165423
                // P16 pending: else -> 2131165417
            // P16 pending: }
            // P16 pending: binding.iconImage.setImageResource(iconRes)

            // P16 pending: // Null prices are dropped and duplicates merged; one distinct price is shown plainly,
            // P16 pending: // several show the minimum with the "from" prefix, none hides the label.
            // P16 pending: val prices = items.mapNotNull { it.price }.distinct()
            // P16 pending: val priceText = if (prices.isNotEmpty()) {
                // P16 pending: if (prices.size == 1) {
                    // P16 pending: formatPrice(prices.first(), false)
                // P16 pending: } else {
                    // P16 pending: prices.minOrNull()?.let { formatPrice(it, true) }
                // P16 pending: }
            // P16 pending: } else null
            // P16 pending: binding.priceText.setTextOrHide(priceText)

            // P16 pending: ViewProvider(binding.root, false)
        // P16 pending: }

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
