/*
 * Turns coordinates into a map marker. It draws the placemark drawable into an ARGB_8888 bitmap at
 * the drawable's intrinsic size, then wraps that bitmap as an ImageProvider inside
 * MarkerModel.ShowMarker. A LinkedHashMap keyed by GeoPoint is checked before any drawing is done.
 */
package app.map3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import app.map.MarkerModel
import geo.GeoPoint
import com.yandex.runtime.image.ImageProvider
import java.util.LinkedHashMap

class PlacemarkImageFactory(
    private val context: Context,
) {
    private val cache = LinkedHashMap<GeoPoint, MarkerModel>()

    fun placemarkFor(coordinates: GeoPoint): MarkerModel {
        return cache[coordinates] ?: run {
            val drawable = context.getDrawable(R.drawable.icon_map_placemark)
            // Throws IllegalStateException with this message when the resource cannot be loaded.
            checkNotNull(drawable) {
                "Can't find drawable for id=R.drawable.icon_map_placemark"
            }
            val bitmap = Bitmap.createBitmap(
                /* width = */ drawable.intrinsicWidth,
                /* height = */ drawable.intrinsicHeight,
                /* config = */ Bitmap.Config.ARGB_8888,
            )
            Canvas(bitmap).also { canvas ->
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
            MarkerModel.ShowMarker(
                coordinates = coordinates,
                icon = ImageProvider.fromBitmap(bitmap),
            )
        }
    }
}
