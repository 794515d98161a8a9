/*
 * Declares the hardware readings used for classification. A null RAM or frequency passes the
 * matching threshold checks in the interactor.
 */
package one.premier.feature.device.info.impl.domain

internal interface DevicePerformanceParamsRepository {

    val totalRam: Long?

    val cpuCount: Int

    val memoryClass: Int

    val maxCpuFrequency: Long?
}
