package db

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.map.CameraUpdate
import com.yandex.mapkit.Animation

/**
 * A map's camera (declared nowhere; written from its callers): the pickup sheet remembers one and moves it on the view
 * model's effect; the map it is handed to (map.MapView) applies the last move.
 */
class MapAnimations {
    var update: CameraUpdate? by mutableStateOf(null)
        private set

    fun moveCamera(update: CameraUpdate) {
        this.update = update
    }

    companion object {
        val defaultAnimation = Animation(Animation.Type.SMOOTH, 1f)
    }
}
