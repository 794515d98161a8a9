/*
 * Declares persistence of the performance class. The interactor reads an UNKNOWN load result as
 * nothing saved, then computes and saves a class.
 */
package one.premier.feature.device.info.impl.domain

import one.premier.feature.device.info.entity.DevicePerformanceClass

internal interface DevicePerformanceClassRepository {

    fun saveDevicePerformanceClass(devicePerformanceClass: DevicePerformanceClass)

    fun loadDevicePerformanceClass(): DevicePerformanceClass
}
