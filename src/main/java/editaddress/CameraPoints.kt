package editaddress

import app.map.CameraPoint
import geo.GeoPoint

/** The map camera's point for [GeoPoint] (declared nowhere; CameraPoint's zoom, azimuth and tilt are fixed). */
fun GeoPoint.toCameraPoint() = CameraPoint(latitude, longitude)
