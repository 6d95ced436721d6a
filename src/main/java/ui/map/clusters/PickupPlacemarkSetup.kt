package ui.map.clusters

import android.view.LayoutInflater
import android.view.ViewGroup
// P16 pending P11: import app.ui.view.setTextOrHide
// P16 pending P11 (this ConstraintImageTextBinding has placemark/priceText, the built one titleView/iconView/subtitleView; compat.ResourceCompat declared nowhere): import app.view.binding2.ConstraintImageTextBinding
import com.yandex.runtime.ui_view.ViewProvider
// P16 pending P11: import compat.ResourceCompat
// P16 pending P11: import dimension.DimensionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class PickupPlacemarkSetup(
    private val clusterRenderer: ClusterPlacemarkRenderer,
    private val items: List<PickupPlacemarkItem>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Clearing first keeps placemark indexes in step with items.
        clusterRenderer.collection.clear()
        val points = items.map { it.point }
        val placemarks = clusterRenderer.collection.addEmptyPlacemarks(points)
        // One load per distinct logo, even when many pickups share a carrier.
        val unique = items.distinctBy { it.carrier.placemark }
        val withLogo = unique.filter { it.carrier.placemark != null }

        // every carrier logo is loaded once before the placemark views are built
        val logoJobs = withLogo.map { item ->
            scope.launch { clusterRenderer.provider2.preloadPlacemark(item) }
        }
        // Every logo must be in provider.bitmaps before the views are built, or the fallback icon
        // would be used.
        logoJobs.joinAll()

        placemarks.forEachIndexed { index, placemark ->
            val item = items[index]
            placemark.userData = item
            // P16 pending P11 (this ConstraintImageTextBinding has placemark/priceText, the built one titleView/iconView/subtitleView; compat.ResourceCompat declared nowhere): val provider = clusterRenderer.provider
            // P16 pending P11: val carrier = item.carrier
            // P16 pending P11: val tariff = item.tariff
            // P16 pending P11: // Pickups with the same logo and tariff share a cached view; hash sums can collide,
            // P16 pending P11: // which reuses the wrong view.
            // P16 pending P11: val iconKey = (carrier.placemark?.hashCode() ?: 0) + (tariff?.hashCode() ?: 0)
            // P16 pending P11: // Carrier 1, a missing tariff, or a tariff of zero or less takes the first colour;
            // P16 pending P11: // this must match the text colour chosen below.
            // P16 pending P11: val colorRes = if (carrier.id == 1 || tariff == null || tariff <= 0) 2131034264 else 2131034271
            // P16 pending P11: val cacheKey = colorRes + iconKey
            // P16 pending P11: var view = provider.iconCache[cacheKey]
            // P16 pending P11: if (view == null) {
                // P16 pending P11: val binding = ConstraintImageTextBinding.inflate(LayoutInflater.from(provider.context))
                // P16 pending P11: val logo = carrier.placemark
                // P16 pending P11: val icon = binding.placemark

                // P16 pending P11: val bitmap = if (logo != null && provider.bitmaps.keys.contains(logo)) provider.bitmaps[logo] else null
                // P16 pending P11: if (bitmap != null) {
                    // P16 pending P11: bitmap.prepareToDraw()
                    // P16 pending P11: icon.setImageBitmap(bitmap)
                // P16 pending P11: } else {
                    // P16 pending P11: // Used when the carrier has no logo or its load did not store a bitmap.
                    // P16 pending P11: icon.setImageResource(2131165611)
                // P16 pending P11: }

                // P16 pending P11: val priceLabel = binding.priceText
                // P16 pending P11: // Hides the price when there is no tariff.
                // P16 pending P11: setTextOrHide(priceLabel, if (tariff != null) provider.formatPrice(tariff, false) else null)

                // P16 pending P11: val tariffColorRes = if (carrier.id == 1 || tariff == null || tariff <= 0)
                    // P16 pending P11: 2131034264
                // P16 pending P11: else
                    // P16 pending P11: 2131034271
                // P16 pending P11: priceLabel.setTextColor(ResourceCompat.ColorCompat.getColor(provider.context, tariffColorRes))

                // P16 pending P11: val params: ViewGroup.LayoutParams = icon.layoutParams
                    // P16 pending P11: ?: throw NullPointerException(
                        // P16 pending P11: "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

                // P16 pending P11: // Fixes the icon at 30 dp square whatever the inflated layout says.
                // P16 pending P11: params.height = DimensionUtils.dpToPx(30)
                // P16 pending P11: params.width = DimensionUtils.dpToPx(30)
                // P16 pending P11: icon.layoutParams = params

                // P16 pending P11: view = ViewProvider(binding.root, false)
                // P16 pending P11: provider.iconCache[cacheKey] = view
            // P16 pending P11: }
            // P16 pending P11: placemark.setView(view)
        }
        // Clusters only after every placemark has its view; 52.0 and 10 are passed as given.
        clusterRenderer.collection.clusterPlacemarks(52.0, 10)
    }
}
