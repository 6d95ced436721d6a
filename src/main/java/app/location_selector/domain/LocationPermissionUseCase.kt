package app.location_selector.domain

/** The location-permission results the location bar follows (a grant updates the location). */
class LocationPermissionUseCase(val permissionEvents: LocationPermissionEvents)
