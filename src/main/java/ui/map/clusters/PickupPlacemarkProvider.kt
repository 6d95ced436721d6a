package ui.map.clusters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
// P16 pending P11 (carriers.CarrierType, PickupPlacemarkItem.isHighlighted/isSelected/price declared nowhere; this ConstraintImageTextBinding has countText/iconImage/priceText, the built one titleView/iconView/subtitleView): import carriers.CarrierType
import com.yandex.runtime.ui_view.ViewProvider
// P16 pending P11 (carriers.CarrierType, PickupPlacemarkItem.isHighlighted/isSelected/price declared nowhere; this ConstraintImageTextBinding has countText/iconImage/priceText, the built one titleView/iconView/subtitleView): import app.view.binding2.ConstraintImageTextBinding
import formatters.asPrice
import java.util.concurrent.ConcurrentHashMap
import app.placemark.PlacemarkManager
import ru.teldevex.petshop.core_ui.R
// P16 pending P11 (carriers.CarrierType, PickupPlacemarkItem.isHighlighted/isSelected/price declared nowhere; this ConstraintImageTextBinding has countText/iconImage/priceText, the built one titleView/iconView/subtitleView): import views.setTextOrHide

class PickupPlacemarkProvider(
    val context: Context,
) {
    val iconCache = mutableMapOf<Any?, Any?>()
    // P16 pending P11 (carriers.CarrierType, PickupPlacemarkItem.isHighlighted/isSelected/price declared nowhere; this ConstraintImageTextBinding has countText/iconImage/priceText, the built one titleView/iconView/subtitleView): private val viewCache = mutableMapOf<List<Pair<Int, CarrierType>>, ViewProvider>()

    val bitmaps = ConcurrentHashMap<String, Bitmap>()
    private val imageLoader = PlacemarkManager(context)

    // P16 pending P11 (carriers.CarrierType, PickupPlacemarkItem.isHighlighted/isSelected/price declared nowhere; this ConstraintImageTextBinding has countText/iconImage/priceText, the built one titleView/iconView/subtitleView): fun getView(items: List<PickupPlacemarkItem>): ViewProvider =
        // P16 pending P11: viewCache.getOrPut(items.map { it.id to it.carrier.type }) {
            // P16 pending P11: val binding = ConstraintImageTextBinding.inflate(LayoutInflater.from(context))
            // P16 pending P11: binding.countText.text = items.size.toString()

            // P16 pending P11: val hasOwn = items.find {
                // P16 pending P11: it.carrier.type == CarrierType.OWN && !it.isHighlighted && !it.isSelected
            // P16 pending P11: } != null
            // P16 pending P11: val hasOwnHighlighted = items.find {
                // P16 pending P11: it.carrier.type == CarrierType.OWN && it.isHighlighted && !it.isSelected
            // P16 pending P11: } != null
            // P16 pending P11: val hasOther = items.find { it.carrier.type != CarrierType.OWN } != null
            // P16 pending P11: val hasOwnSelected = items.find {
                // P16 pending P11: it.carrier.type == CarrierType.OWN && it.isSelected && !it.isHighlighted
            // P16 pending P11: } != null

            // P16 pending P11: // The cluster icon depends on which kinds of pickup points the cluster contains.
            // P16 pending P11: val iconRes = when {
                // P16 pending P11: // Branches are tried in order, most specific combination first; an item both
                // P16 pending P11: // highlighted and selected sets none of the own flags.
                // P16 pending P11: hasOwn && hasOwnHighlighted && hasOwnSelected && hasOther -> 2131165413
                // P16 pending P11: hasOwn && hasOther && hasOwnSelected -> 2131165420
                // P16 pending P11: hasOwn && hasOwnHighlighted && hasOwnSelected -> 2131165421
                // P16 pending P11: hasOwn && hasOwnHighlighted && hasOther -> 2131165422
                // P16 pending P11: hasOwnSelected && hasOwnHighlighted && hasOther -> 2131165415
                // P16 pending P11: hasOwnHighlighted && hasOwnSelected -> 2131165426
                // P16 pending P11: hasOwn && hasOwnSelected -> 2131165418
                // P16 pending P11: hasOther && hasOwnSelected -> 2131165424
                // P16 pending P11: hasOwnHighlighted && hasOther -> 2131165427
                // P16 pending P11: hasOwn && hasOther -> 2131165419
                // P16 pending P11: hasOwn && hasOwnHighlighted -> 2131165416
                // P16 pending P11: hasOwnSelected -> 2131165414
                // P16 pending P11: hasOwnHighlighted -> 2131165425
                // P16 pending P11: hasOther -> 2131165423
                // P16 pending P11: else -> 2131165417
            // P16 pending P11: }
            // P16 pending P11: binding.iconImage.setImageResource(iconRes)

            // P16 pending P11: // Null prices are dropped and duplicates merged; one distinct price is shown plainly,
            // P16 pending P11: // several show the minimum with the "from" prefix, none hides the label.
            // P16 pending P11: val prices = items.mapNotNull { it.price }.distinct()
            // P16 pending P11: val priceText = if (prices.isNotEmpty()) {
                // P16 pending P11: if (prices.size == 1) {
                    // P16 pending P11: formatPrice(prices.first(), false)
                // P16 pending P11: } else {
                    // P16 pending P11: prices.minOrNull()?.let { formatPrice(it, true) }
                // P16 pending P11: }
            // P16 pending P11: } else null
            // P16 pending P11: binding.priceText.setTextOrHide(priceText)

            // P16 pending P11: ViewProvider(binding.root, false)
        // P16 pending P11: }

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
