/*
 * Classifies the device as LOW, MEDIUM or HIGH performance and remembers the result at two levels:
 * a volatile in-memory field and a value persisted through DevicePerformanceClassRepository. A
 * call returns the in-memory value if set, otherwise the stored one, otherwise it computes a class
 * from the SoC model and hardware parameters, then saves and caches it. UNKNOWN marks "no value"
 * at both levels, and a computation never produces it.
 */
package one.premier.feature.device.info.impl.domain

import one.premier.feature.device.info.entity.DevicePerformanceClass
import one.premier.feature.device.info.entity.DevicePerformanceClass.HIGH
import one.premier.feature.device.info.entity.DevicePerformanceClass.LOW
import one.premier.feature.device.info.entity.DevicePerformanceClass.MEDIUM
import one.premier.feature.device.info.entity.DevicePerformanceClass.UNKNOWN
import one.premier.feature.device.info.impl.logger

internal class DevicePerformanceClassInteractor(
    private val devicePerformanceClassRepository: DevicePerformanceClassRepository,
    private val devicePerformanceParamsRepository: DevicePerformanceParamsRepository,
    private val deviceOtherInfoRepository: DeviceOtherInfoRepository,
) {

    /**
     * Volatile makes a written class visible to other threads. There is no lock, so concurrent
     * first calls may each compute and save the class.
     */
    @Volatile
    private var performanceClassCache: DevicePerformanceClass = UNKNOWN

    @Suppress("ComplexCondition", "ReturnCount")
    fun getDevicePerformanceClass(): DevicePerformanceClass {
        if (performanceClassCache != UNKNOWN) return performanceClassCache

        val cacheClass = devicePerformanceClassRepository.loadDevicePerformanceClass()

        if (cacheClass != UNKNOWN) {
            logger.i { "Device performance class from storage: $cacheClass" }
            performanceClassCache = cacheClass

            return cacheClass
        } else {
            val performanceClass = devicePerformanceParamsRepository.run {

                val socModel = deviceOtherInfoRepository.socModel
                logger.d { "SoC model: $socModel" }

                // A known low-end SoC decides LOW outright, before any hardware parameter is read.
                // A null socModel counts as no match.
                val lowEndSocMatched =
                    socModel?.let { model ->
                        lowPerformanceSocModels.contains(element = model)
                    } ?: false

                when {
                    lowEndSocMatched -> LOW
                    else -> {
                        // Each parameter is read once into a local, so the log line and the
                        // thresholds use the same readings. A null totalRam or cpuFreq passes the
                        // outer low-end checks.
                        val totalRam = totalRam

                        val cpuCount = cpuCount
                        val memoryClass = memoryClass
                        val cpuFreq = maxCpuFrequency

                        logger.d {
                            buildString {
                                append("CPU cores: $cpuCount")
                                append(", Memory class: $memoryClass")
                                append(if (cpuFreq != null) ", CPU Frequency: ${cpuFreq}MHz" else "")
                                append(", RAM: ${totalRam ?: "undefined"}")
                            }
                        }

                        // Weak CPU, small memory class or less than 2 GiB of RAM means a low-end device
                        if (cpuCount > 2 &&
                            memoryClass > 120 &&
                            (cpuCount > 4 || cpuFreq == null || cpuFreq > 1250) &&
                            (cpuCount > 4 || cpuFreq == null || cpuFreq > 1600 || memoryClass > 128) &&
                            (totalRam == null || totalRam >= 2 * 1024 * 1024 * 1024L)
                        ) {
                            // HIGH needs at least 8 cores, a memory class over 160, and either a
                            // known frequency above 2055 or, when the frequency is null, a core
                            // count other than 8. For example, 8 cores, memory class 256 and 2400
                            // MHz give HIGH. The same device at 1800 MHz passes the outer test and
                            // gives MEDIUM.
                            when {
                                cpuCount >= 8 &&
                                    memoryClass > 160 &&
                                    (cpuFreq != null && cpuFreq > 2055 || cpuFreq == null && cpuCount != 8) ->
                                    HIGH

                                else ->
                                    MEDIUM
                            }
                        } else {
                            // For example, 4 cores at 1400 MHz with memory class 128 pass the
                            // first three checks but fail the fourth (1400 is not above 1600 and
                            // 128 is not above 128), so the result is LOW.
                            LOW
                        }
                    }
                }
            }

            logger.i { "Device performance class calculated: $performanceClass" }

            // Persisting the computed class lets a later instance using the same storage take the
            // storage branch and skip recomputation.
            devicePerformanceClassRepository.saveDevicePerformanceClass(performanceClass)
            performanceClassCache = performanceClass

            return performanceClass
        }
    }
}
