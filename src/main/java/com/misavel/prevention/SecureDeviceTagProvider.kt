/*
 * Returns the stored device tag, creating and saving one the first time.
 */
package com.misavel.prevention

internal class SecureDeviceTagProvider(
    private val deviceTagStorage: DeviceTagHolder,
    private val generationStrategy: KeyProvider2
) {

    fun getOrCreateDeviceTag(): String =
        deviceTagStorage.deviceTag.takeIf {
            it.isNotBlank()
        } ?: run {
            generationStrategy.generate().also {
                deviceTagStorage.saveDeviceTag(it)
            }
        }
}
