/*
 * Returns the stored device id. If it is empty, builds a new id, saves it and returns it, so later
 * reads get the same value.
 */
package one.premier.feature.device.info.impl.domain

internal class DeviceIdInteractor(
    private val deviceIdRepository: DeviceIdRepository,
) {

    val deviceId: String
        get() = with(deviceIdRepository) {
            getDeviceId().ifEmpty {
                buildDeviceId()
                    .also(::saveDeviceId)
            }
        }
}
