/*
 * Declares reading, saving and building a device id; DeviceIdInteractor treats an empty read as
 * missing.
 */
package one.premier.feature.device.info.impl.domain

internal interface DeviceIdRepository {

    fun getDeviceId(): String

    fun saveDeviceId(deviceId: String)

    fun buildDeviceId(): String
}
