/*
 * Gathers raw hardware figures: core count from the runtime, the highest per-core maximum CPU
 * frequency from sysfs, total RAM from ActivityManager.MemoryInfo and the per-app memory class.
 * Every property recomputes on each read.
 */
package one.premier.feature.device.info.impl.data

import android.app.ActivityManager
import android.content.Context

import java.io.RandomAccessFile
import java.util.Locale

import one.premier.feature.device.info.impl.domain.DevicePerformanceParamsRepository

internal class DevicePerformanceParamsRepositoryImpl(
    private val context: Context,
) : DevicePerformanceParamsRepository {

    override val cpuCount: Int get() = Runtime.getRuntime().availableProcessors()

    override val maxCpuFrequency: Long?
        get() {
            val cores = cpuCount
            var maxFrequencyKHz: Long = 0
            // Each core's cpuinfo_max_freq file is read separately because cores can report
            // different maxima; only the largest value is kept.
            for (core in 0 until cores) {
                val freq: Long = try {
                    val pathMaxFreq = String.format(
                        Locale.ENGLISH,
                        "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq",
                        core
                    )
                    // Try to read file as a number
                    RandomAccessFile(pathMaxFreq, "r").use { reader ->
                        val line = reader.readLine()
                        // An empty file yields 0, and non-numeric text throws and is caught below
                        // as 0.
                        line?.trim()?.toLong() ?: 0
                    }
                } catch (e: Exception) {
                    // Error - just use 0 for result
                    0
                }
                if (freq > maxFrequencyKHz) {
                    maxFrequencyKHz = freq
                }
            }
            if (maxFrequencyKHz > 0) {
                // sysfs reports kHz, so 2,400,000 becomes 2400 MHz, with integer division
                // truncating. If no file could be read or all of them held 0, the result is null.
                return maxFrequencyKHz / 1000 // MHz
            }
            return null
        }

    override val totalRam: Long?
        get() {
            // Any exception, including a failed cast of the system service, yields null; totalMem
            // is in bytes.
            return try {
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                memoryInfo.totalMem
            } catch (_: Exception) {
                null
            }
        }

    override val memoryClass: Int
        get() {
            // memoryClass is the per-app heap limit in megabytes.
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return activityManager.memoryClass
        }
}
