package ui.map.clusters

import android.view.LayoutInflater
import android.view.ViewGroup
// left out: import app.ui.view.setTextOrHide
// left out (the placemark view: this ConstraintImageTextBinding binds placemark/priceText, a layout no version has (the first commit's binds titleView/iconView/subtitleView); colours 0x7f050098/0x7f05009f and drawable 0x7f0701ab have no resource; ResourceCompat, DimensionUtils.dpToPx, setTextOrHide and the provider (provider2) are in): import app.view.binding2.ConstraintImageTextBinding
import com.yandex.runtime.ui_view.ViewProvider
// left out: import compat.ResourceCompat
// left out: import dimension.DimensionUtils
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
            // left out (the placemark view: this ConstraintImageTextBinding binds placemark/priceText, a layout no version has (the first commit's binds titleView/iconView/subtitleView); colours 0x7f050098/0x7f05009f and drawable 0x7f0701ab have no resource; ResourceCompat, DimensionUtils.dpToPx, setTextOrHide and the provider (provider2) are in): val provider = clusterRenderer.provider
            // left out: val carrier = item.carrier
            // left out: val tariff = item.tariff
            // left out: // Pickups with the same logo and tariff share a cached view; hash sums can collide,
            // left out: // which reuses the wrong view.
            // left out: val iconKey = (carrier.placemark?.hashCode() ?: 0) + (tariff?.hashCode() ?: 0)
            // left out: // Carrier 1, a missing tariff, or a tariff of zero or less takes the first colour;
            // left out: // this must match the text colour chosen below.
            // left out: val colorRes = if (carrier.id == 1 || tariff == null || tariff <= 0) 2131034264 else 2131034271
            // left out: val cacheKey = colorRes + iconKey
            // left out: var view = provider.iconCache[cacheKey]
            // left out: if (view == null) {
                // left out: val binding = ConstraintImageTextBinding.inflate(LayoutInflater.from(provider.context))
                // left out: val logo = carrier.placemark
                // left out: val icon = binding.placemark

                // left out: val bitmap = if (logo != null && provider.bitmaps.keys.contains(logo)) provider.bitmaps[logo] else null
                // left out: if (bitmap != null) {
                    // left out: bitmap.prepareToDraw()
                    // left out: icon.setImageBitmap(bitmap)
                // left out: } else {
                    // left out: // Used when the carrier has no logo or its load did not store a bitmap.
                    // left out: icon.setImageResource(2131165611)
                // left out: }

                // left out: val priceLabel = binding.priceText
                // left out: // Hides the price when there is no tariff.
                // left out: setTextOrHide(priceLabel, if (tariff != null) provider.formatPrice(tariff, false) else null)

                // left out: val tariffColorRes = if (carrier.id == 1 || tariff == null || tariff <= 0)
                    // left out: 2131034264
                // left out: else
                    // left out: 2131034271
                // left out: priceLabel.setTextColor(ResourceCompat.ColorCompat.getColor(provider.context, tariffColorRes))

                // left out: val params: ViewGroup.LayoutParams = icon.layoutParams
                    // left out: ?: throw NullPointerException(
                        // left out: "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

                // left out: // Fixes the icon at 30 dp square whatever the inflated layout says.
                // left out: params.height = DimensionUtils.dpToPx(30)
                // left out: params.width = DimensionUtils.dpToPx(30)
                // left out: icon.layoutParams = params

                // left out: view = ViewProvider(binding.root, false)
                // left out: provider.iconCache[cacheKey] = view
            // left out: }
            // left out: placemark.setView(view)
        }
        // Clusters only after every placemark has its view; 52.0 and 10 are passed as given.
        clusterRenderer.collection.clusterPlacemarks(52.0, 10)
    }
}
