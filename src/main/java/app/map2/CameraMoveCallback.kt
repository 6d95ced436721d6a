/*
 * Resumes a suspended coroutine with the MapKit camera callback's flag telling whether the move
 * finished.
 */
package app.map2

import com.yandex.mapkit.map.Map
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CameraMoveCallback(private val continuation: Continuation<Boolean>) : Map.CameraCallback {
    override fun onMoveFinished(finished: Boolean) = continuation.resume(finished)
}
