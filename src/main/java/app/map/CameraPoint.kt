/*
 * Latitude and longitude, with zoom fixed at 10 and azimuth and tilt at 0.
 */
package app.map

class CameraPoint(
    val latitude: Double,
    val longitude: Double
) {
    val zoom: Float = 10f
    val azimuth: Float = 0f
    val tilt: Float = 0f
}
