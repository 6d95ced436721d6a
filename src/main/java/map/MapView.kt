/*
 * Hosts a MapKit map view inside Compose through AndroidView. The view is created and started once
 * in factory and stopped in onRelease. Each time update runs, it clears every map object, adds one
 * placemark per ShowMarker at its latitude and longitude, and then applies the camera update from
 * state, if there is one.
 */
package map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.map.CameraUpdate
import app.map.MarkerModel
import com.yandex.mapkit.geometry.Point
import db.MapAnimations
import com.yandex.mapkit.mapview.MapView as MapKitView

/**
 * A MapKit map in Compose (declared nowhere; PlacemarkMap calls it): shows [placemarks] and follows [state]'s camera moves.
 */
@Composable
fun MapView(
    state: MapAnimations,
    placemarks: List<MarkerModel>,
    modifier: Modifier = Modifier,
) {
    // Read during composition and captured by the update lambda, so each update pass applies the
    // value read in that composition.
    val update = state.update
    // update rebuilds all placemarks from scratch, so the map shows exactly the current list and
    // nothing left over from an earlier one; a pending camera move is applied again on every run.
    AndroidView(
        factory = { context -> MapKitView(context).also { it.onStart() } },
        modifier = modifier,
        onRelease = { it.onStop() },
        update = { view ->
            view.map.mapObjects.clear()
            placemarks.forEach { placemark ->
                when (placemark) {
                    is MarkerModel.ShowMarker -> view.map.mapObjects.addPlacemark(
                        Point(placemark.coordinates.latitude, placemark.coordinates.longitude),
                        placemark.icon,
                    )
                }
            }
            when (update) {
                is CameraUpdate.MoveCamera -> view.map.move(update.position)
                is CameraUpdate.MoveCameraWithAnimation -> view.map.move(update.position, update.animation, null)
                // With no update the camera stays where it is, including where the user dragged
                // it.
                null -> Unit
            }
        },
    )
}
