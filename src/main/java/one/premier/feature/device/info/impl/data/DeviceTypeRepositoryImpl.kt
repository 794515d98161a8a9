/*
 * Stores and reads the device-type string. The initial value comes from a string resource of the
 * context. The saved value goes through an IStorageAccessor, which is fetched from Koin on first
 * use, under one fixed key.
 */
package one.premier.feature.device.info.impl.data

import android.content.Context
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.feature.device.info.impl.R
import one.premier.feature.device.info.impl.domain.DeviceTypeRepository
import org.koin.java.KoinJavaComponent

internal class DeviceTypeRepositoryImpl(
    private val context: Context,
) : DeviceTypeRepository {

    private val storageAccessor by lazy { KoinJavaComponent.get<IStorageAccessor>(IStorageAccessor::class.java) }

    override fun getInitialDeviceType(): String = context.getString(R.string.api_device_type)

    /**
     * When nothing is stored this returns an empty string, which DeviceTypeInteractor treats as
     * not yet saved.
     */
    override fun getSavedDeviceType(): String = storageAccessor.get(DEVICE_TYPE, String::class) ?: ""

    override fun saveDeviceType(deviceType: String) {
        storageAccessor.put(DEVICE_TYPE, deviceType)
    }

    private companion object {
        const val DEVICE_TYPE = "device_type"
    }
}
