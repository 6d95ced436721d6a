/*
 * Receives fused-location results for loadCart and resumes its suspended call with the coordinates
 * of the first result, after removing itself from the repository's shared client.
 */
package app.location2

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.teldevex.petshop.network.models.request.LocationBody

class LocationUpdateCallback(
    private val repository: LocationRepositoryImpl,
    private val continuation: Continuation<LocationBody>,
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // Only the first result is needed, so updates stop right away
        (repository.fusedClient.value).removeLocationUpdates(this)
        // Only the newest fix in the result is used; its latitude and longitude become loadCart's
        // return value.
        locationResult.lastLocation?.let { location ->
            continuation.resume(
                LocationBody(
                    latitude = location.latitude,
                    longitude = location.longitude,
                )
            )
        }
    }
}
