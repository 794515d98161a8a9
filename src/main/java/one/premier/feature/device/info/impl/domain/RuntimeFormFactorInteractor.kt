/*
 * Derives the form factor from the current device-type string and publishes it as a StateFlow. The
 * flow holds the value detected at construction and changes only when notifyConfigurationChanged
 * is called. getCurrentFormFactor always detects anew, so the two can differ between a
 * configuration change and that call. Assigning an equal value does not notify collectors, because
 * StateFlow skips equal values.
 */
package one.premier.feature.device.info.impl.domain

import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import one.premier.feature.device.info.entity.FormFactor

internal class RuntimeFormFactorInteractor(
    private val runtimeFormFactorRepository: RuntimeFormFactorRepository,
) {

    private val formFactorState = MutableStateFlow(value = detectFormFactor())
    private val formFactorFlow = formFactorState.asStateFlow()

    val currentDeviceType: String
        get() = runtimeFormFactorRepository.currentDeviceType

    fun getCurrentFormFactor(): FormFactor = detectFormFactor()

    fun getCurrentFormFactorFlow(): StateFlow<FormFactor> = formFactorFlow

    fun notifyConfigurationChanged() {
        formFactorState.value = detectFormFactor()
    }

    private fun detectFormFactor(): FormFactor {
        // Lowercased with Locale.ROOT, unlike in DeviceTypeInteractor, so "Tablet" matches TABLET.
        // mobile is checked before tablet and tv.
        val normalizedDeviceType = currentDeviceType.lowercase(Locale.ROOT)

        return when {
            normalizedDeviceType.contains(MOBILE) -> FormFactor.MOBILE
            normalizedDeviceType.contains(TABLET) -> FormFactor.TABLET
            normalizedDeviceType.contains(TV) -> FormFactor.TV
            else -> FormFactor.UNDEFINED
        }
    }

    private companion object {

        const val MOBILE = "mobile"
        const val TABLET = "tablet"
        const val TV = "tv"
    }
}
