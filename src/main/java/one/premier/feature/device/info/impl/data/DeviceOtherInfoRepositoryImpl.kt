/*
 * Reads raw device facts for the domain layer. Brand, model and similar fields come straight from
 * android.os.Build on each access, while OS and platform names come from this module's string
 * resources.
 */
package one.premier.feature.device.info.impl.data

import android.content.Context
import android.os.Build

import one.premier.feature.device.info.impl.R
import one.premier.feature.device.info.impl.domain.DeviceOtherInfoRepository

internal class DeviceOtherInfoRepositoryImpl(
    private val context: Context
) : DeviceOtherInfoRepository {

    override val brand: String get() = Build.BRAND
    override val device: String get() = Build.DEVICE
    override val deviceOs: String get() = context.getString(R.string.api_device_os)
    override val manufacturer: String get() = Build.MANUFACTURER
    override val model: String get() = Build.MODEL
    override val platform: String get() = context.getString(R.string.api_device_platform)
    override val platformFull: String get() = context.getString(R.string.api_device_platform_full)
    override val product: String get() = Build.PRODUCT
    /**
     * Build.SOC_MODEL exists only from API 31 (S); older devices get null.
     */
    override val socModel: String? get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SOC_MODEL else null

    override fun hasHingeAngleSensor(): Boolean {
        // True only when the package manager reports the hinge-angle sensor as a system feature.
        return context.packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle")
    }
}
