/*
 * Declares the initial, saved and save operations; an empty saved type means none is stored.
 */
package one.premier.feature.device.info.impl.domain

internal interface DeviceTypeRepository {

    fun getInitialDeviceType(): String

    fun getSavedDeviceType(): String

    fun saveDeviceType(deviceType: String)
}
