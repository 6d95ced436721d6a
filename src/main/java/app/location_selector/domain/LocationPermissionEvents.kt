package app.location_selector.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's location-permission results as events, one for the app: a grant is one event on [grantedEvents].
 */
class LocationPermissionEvents {
    private val granted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun grantedEvents(): Flow<Unit> = granted
}
