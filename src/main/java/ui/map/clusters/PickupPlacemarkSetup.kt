package ui.map.clusters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.view.setTextOrHide
import app.view.binding2.ConstraintImageTextBinding
import com.yandex.runtime.ui_view.ViewProvider
import compat.ResourceCompat
import dimension.DimensionUtils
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
            scope.launch { clusterRenderer.provider.loadCarrierLogo(item) }
        }
        // Every logo must be in provider.bitmaps before the views are built, or the fallback icon
        // would be used.
        logoJobs.joinAll()

        placemarks.forEachIndexed { index, placemark ->
            val item = items[index]
            placemark.userData = item
            val provider = clusterRenderer.provider
            val carrier = item.carrier
            val tariff = item.tariff
            // Pickups with the same logo and tariff share a cached view; hash sums can collide,
            // which reuses the wrong view.
            val iconKey = (carrier.placemark?.hashCode() ?: 0) + (tariff?.hashCode() ?: 0)
            // Carrier 1, a missing tariff, or a tariff of zero or less takes the first colour;
            // this must match the text colour chosen below.
            val colorRes = if (carrier.id == 1 || tariff == null || tariff <= 0) 2131034264 else 2131034271
            val cacheKey = colorRes + iconKey
            var view = provider.iconCache[cacheKey]
            if (view == null) {
                val binding = ConstraintImageTextBinding.inflate(LayoutInflater.from(provider.context))
                val logo = carrier.placemark
                val icon = binding.placemark

                val bitmap = if (logo != null && provider.bitmaps.keys.contains(logo)) provider.bitmaps[logo] else null
                if (bitmap != null) {
                    bitmap.prepareToDraw()
                    icon.setImageBitmap(bitmap)
                } else {
                    // Used when the carrier has no logo or its load did not store a bitmap.
                    icon.setImageResource(2131165611)
                }

                val priceLabel = binding.priceText
                // Hides the price when there is no tariff.
                setTextOrHide(priceLabel, if (tariff != null) provider.formatPrice(tariff, false) else null)

                val tariffColorRes = if (carrier.id == 1 || tariff == null || tariff <= 0)
                    2131034264
                else
                    2131034271
                priceLabel.setTextColor(ResourceCompat.ColorCompat.getColor(provider.context, tariffColorRes))

                val params: ViewGroup.LayoutParams = icon.layoutParams
                    ?: throw NullPointerException(
                        "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

                // Fixes the icon at 30 dp square whatever the inflated layout says.
                params.height = DimensionUtils.dpToPx(30)
                params.width = DimensionUtils.dpToPx(30)
                icon.layoutParams = params

                view = ViewProvider(binding.root, false)
                provider.iconCache[cacheKey] = view
            }
            placemark.setView(view)
        }
        // Clusters only after every placemark has its view; 52.0 and 10 are passed as given.
        clusterRenderer.collection.clusterPlacemarks(52.0, 10)
    }
}
