/*
 * Passes the root status of DeviceRootRepository through unchanged, reading it again on every
 * access.
 */
package one.premier.feature.device.info.impl.domain

internal class DeviceRootInteractor(
    private val deviceRootRepository: DeviceRootRepository,
) {

    val isDeviceRooted: Boolean
        get() = deviceRootRepository.isDeviceRooted
}
