/*
 * Persists the device performance class in a lazily created AppStorage under the key
 * device_performance_class. Saving stores the class's value string, and loading rebuilds the class
 * from that string.
 */
package one.premier.feature.device.info.impl.data

import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.feature.device.info.entity.DevicePerformanceClass
import one.premier.feature.device.info.impl.domain.DevicePerformanceClassRepository

internal class DevicePerformanceClassRepositoryImpl : DevicePerformanceClassRepository {

    private val storageLazy = lazy<IStorageAccessor> { AppStorage() }

    override fun loadDevicePerformanceClass(): DevicePerformanceClass {
        // The value is null before anything has been saved; DevicePerformanceClass.fromValue
        // decides what that maps to.
        val value = storageLazy.value.get(DEVICE_PERFORMANCE_CLASS, String::class)
        return DevicePerformanceClass.fromValue(value)
    }

    override fun saveDevicePerformanceClass(devicePerformanceClass: DevicePerformanceClass) {
        storageLazy.value.put(DEVICE_PERFORMANCE_CLASS, devicePerformanceClass.value)
    }

    private companion object {
        const val DEVICE_PERFORMANCE_CLASS = "device_performance_class"
    }
}
