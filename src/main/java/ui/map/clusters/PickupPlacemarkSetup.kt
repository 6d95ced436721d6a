package ui.map.clusters

import android.view.LayoutInflater
import android.view.ViewGroup
// P16 pending: import app.ui.view.setTextOrHide
// P16 pending (the placemark view: this ConstraintImageTextBinding binds placemark/priceText, a layout no version has (the first commit's binds titleView/iconView/subtitleView); colours 0x7f050098/0x7f05009f and drawable 0x7f0701ab have no resource; ResourceCompat, DimensionUtils.dpToPx, setTextOrHide and the provider (provider2) are in): import app.view.binding2.ConstraintImageTextBinding
import com.yandex.runtime.ui_view.ViewProvider
// P16 pending: import compat.ResourceCompat
// P16 pending: import dimension.DimensionUtils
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
            // P16 pending (the placemark view: this ConstraintImageTextBinding binds placemark/priceText, a layout no version has (the first commit's binds titleView/iconView/subtitleView); colours 0x7f050098/0x7f05009f and drawable 0x7f0701ab have no resource; ResourceCompat, DimensionUtils.dpToPx, setTextOrHide and the provider (provider2) are in): val provider = clusterRenderer.provider
            // P16 pending: val carrier = item.carrier
            // P16 pending: val tariff = item.tariff
            // P16 pending: // Pickups with the same logo and tariff share a cached view; hash sums can collide,
            // P16 pending: // which reuses the wrong view.
            // P16 pending: val iconKey = (carrier.placemark?.hashCode() ?: 0) + (tariff?.hashCode() ?: 0)
            // P16 pending: // Carrier 1, a missing tariff, or a tariff of zero or less takes the first colour;
            // P16 pending: // this must match the text colour chosen below.
            // P16 pending: val colorRes = if (carrier.id == 1 || tariff == null || tariff <= 0) 2131034264 else 2131034271
            // P16 pending: val cacheKey = colorRes + iconKey
            // P16 pending: var view = provider.iconCache[cacheKey]
            // P16 pending: if (view == null) {
                // P16 pending: val binding = ConstraintImageTextBinding.inflate(LayoutInflater.from(provider.context))
                // P16 pending: val logo = carrier.placemark
                // P16 pending: val icon = binding.placemark

                // P16 pending: val bitmap = if (logo != null && provider.bitmaps.keys.contains(logo)) provider.bitmaps[logo] else null
                // P16 pending: if (bitmap != null) {
                    // P16 pending: bitmap.prepareToDraw()
                    // P16 pending: icon.setImageBitmap(bitmap)
                // P16 pending: } else {
                    // P16 pending: // Used when the carrier has no logo or its load did not store a bitmap.
                    // P16 pending: icon.setImageResource(2131165611)
                // P16 pending: }

                // P16 pending: val priceLabel = binding.priceText
                // P16 pending: // Hides the price when there is no tariff.
                // P16 pending: setTextOrHide(priceLabel, if (tariff != null) provider.formatPrice(tariff, false) else null)

                // P16 pending: val tariffColorRes = if (carrier.id == 1 || tariff == null || tariff <= 0)
                    // P16 pending: 2131034264
                // P16 pending: else
                    // P16 pending: 2131034271
                // P16 pending: priceLabel.setTextColor(ResourceCompat.ColorCompat.getColor(provider.context, tariffColorRes))

                // P16 pending: val params: ViewGroup.LayoutParams = icon.layoutParams
                    // P16 pending: ?: throw NullPointerException(
                        // P16 pending: "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

                // P16 pending: // Fixes the icon at 30 dp square whatever the inflated layout says.
                // P16 pending: params.height = DimensionUtils.dpToPx(30)
                // P16 pending: params.width = DimensionUtils.dpToPx(30)
                // P16 pending: icon.layoutParams = params

                // P16 pending: view = ViewProvider(binding.root, false)
                // P16 pending: provider.iconCache[cacheKey] = view
            // P16 pending: }
            // P16 pending: placemark.setView(view)
        }
        // Clusters only after every placemark has its view; 52.0 and 10 are passed as given.
        clusterRenderer.collection.clusterPlacemarks(52.0, 10)
    }
}
