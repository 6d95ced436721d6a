/*
 * Computes the device fingerprint once, on first access, from the application context.
 */
package app.device

class DeviceInfoHolder(
    val deviceInfoRepository: DeviceInfo
) {
    val lazyDevice = lazy {
        DeviceInfo(deviceInfoRepository.context.applicationContext).fingerprint
    }
}
