package app.ui.util

// The map composable that R8 merged into DateFormatterKt, moved aside until map view comes in.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.map2.MapContainerView
import app.screen2.LifecycleEffect
// imports the merged file had that none of its code uses:
import errorchecks.isCommonError
import errorchecks.isConnectionError
import errorkind.ErrorKind
import ru.teldevex.petshop.network.models.error.ServerException
import servererror.ErrorType

@Composable
fun ComposeMapView(mapView: MapContainerView) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // The effect restarts when any key changes, and the old observer is removed so it stops
    // receiving lifecycle events.
    DisposableEffect(context, lifecycle, mapView) {
        val lifecycleObserver = LifecycleEffect(mapView, lifecycle, context)
        lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }
}
