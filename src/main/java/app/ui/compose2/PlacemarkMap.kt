/*
 * Shows a map with placemarks at a fixed width-to-height ratio: a Box sizes itself from the
 * caller's modifier plus aspectRatio, and MapView fills that box with the given camera state and
 * placemarks.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.map.MarkerModel as MapPlacemark // map.MapPlacemark (the view state's placemarks)
import map.MapView
import db.MapAnimations as MapViewState // map.MapViewState (the camera its callers hand: MapAnimations)

@Composable
fun PlacemarkMap(
    state: MapViewState,
    placemarks: List<MapPlacemark>,
    modifier: Modifier = Modifier
) {
    // aspectRatio sets the height from the width: a Box 340 dp wide comes out about 200 dp tall,
    // since 340 / 1.7021277 ≈ 199.75.
    Box(
        modifier = modifier.aspectRatio(1.7021277f),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        MapView(
            state = state,
            placemarks = placemarks,
            modifier = Modifier.fillMaxSize()
        )
    }
}
