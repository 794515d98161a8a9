/*
 * Resolves the device type and persists it. An empty saved value is replaced by the initial
 * resource value, which is then saved. Later reads return the stored string even if the initial
 * value would now differ, and formFactor maps that string to a FormFactor.
 */
package one.premier.feature.device.info.impl.domain

import one.premier.feature.device.info.entity.FormFactor

internal class DeviceTypeInteractor(
    private val deviceTypeRepository: DeviceTypeRepository,
) {

    val deviceType: String
        get() = with(deviceTypeRepository) {
            getSavedDeviceType().ifEmpty {
                getInitialDeviceType()
                    .also(::saveDeviceType)
            }
        }

    @Suppress("ANNOTATION_REDUNDANT_ON_OVERRIDE")
    val formFactor: FormFactor
        get() {
            val deviceType = deviceType
            return when {
                // Uses a case-sensitive substring match in this order, so a type containing both
                // mobile and tv gives MOBILE, and "Mobile" matches nothing.
                deviceType.contains(MOBILE) -> FormFactor.MOBILE
                deviceType.contains(TABLET) -> FormFactor.TABLET
                deviceType.contains(TV) -> FormFactor.TV
                else -> FormFactor.UNDEFINED
            }
        }

    private companion object {

        const val MOBILE = "mobile"
        const val TABLET = "tablet"
        const val TV = "tv"
    }
}
