/*
 * Exposes device descriptors from DeviceOtherInfoRepository and derives two values from them: a
 * display name and a foldable type. The name joins manufacturer and model unless the model already
 * starts with the manufacturer. The foldable type depends first on whether a hinge angle sensor is
 * present. For Samsung devices only, it then matches the model, device and product names against
 * fixed substrings and model prefixes.
 */
package one.premier.feature.device.info.impl.domain

import java.util.Locale
import one.premier.feature.device.info.entity.FoldableDeviceType

internal class DeviceOtherInfoInteractor(
    private val deviceOtherInfoRepository: DeviceOtherInfoRepository,
) {

    val deviceName: String
        get() {
            val manufacturer = deviceOtherInfoRepository.manufacturer
            val model = deviceOtherInfoRepository.model
            // The prefix check is case-sensitive. For example, manufacturer "Xyz" with model "Xyz
            // 1" gives "Xyz 1", but model "xyz 1" gives "Xyz xyz 1". An empty manufacturer always
            // takes the joined branch, which produces a leading space.
            return if (manufacturer.isNotEmpty() && model.startsWith(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }

    val deviceModel: String
        get() = deviceOtherInfoRepository.model

    val deviceOs: String
        get() = deviceOtherInfoRepository.deviceOs

    val platform: String
        get() = deviceOtherInfoRepository.platform

    val platformFull: String
        get() = deviceOtherInfoRepository.platformFull

    @Suppress("MagicNumber", "CyclomaticComplexMethod", "NestedBlockDepth")
    val foldableDeviceType: FoldableDeviceType
        get() = if (!deviceOtherInfoRepository.hasHingeAngleSensor()) {
            FoldableDeviceType.NONE
        } else when {
            // A manufacturer or brand equal to samsung, ignoring case, is enough. Any other vendor
            // with a hinge sensor gives UNKNOWN.
            listOf(
                deviceOtherInfoRepository.manufacturer,
                deviceOtherInfoRepository.brand,
            ).any { it.equals(SAMSUNG, ignoreCase = true) } -> {
                // Names are lowercased with Locale.US so that the lowercase constants match
                // regardless of the device locale.
                val names = listOf(
                    deviceOtherInfoRepository.model,
                    deviceOtherInfoRepository.device,
                    deviceOtherInfoRepository.product
                ).map { it.lowercase(Locale.US) }

                when {
                    // FOLD is checked before FLIP, so a name matching both rules gives FOLD. For
                    // example, model "SM-F946B" lowercases to "sm-f946b", which starts with
                    // "sm-f9" and gives FOLD.
                    names.any { it.contains(FOLD_NAME_PART) || it.startsWithAnyPrefix(FOLD_MODEL_PREFIXES) } -> FoldableDeviceType.FOLD
                    names.any { it.contains(FLIP_NAME_PART) || it.startsWithAnyPrefix(FLIP_MODEL_PREFIXES) } -> FoldableDeviceType.FLIP
                    else -> FoldableDeviceType.UNKNOWN
                }
            }

            else -> {
                FoldableDeviceType.UNKNOWN
            }
        }

    /**
     * This prefix test is case-sensitive and relies on the receiver having already been
     * lowercased.
     */
    private fun String.startsWithAnyPrefix(prefixes: List<String>) = prefixes.any { prefix ->
        startsWith(prefix)
    }

    @Suppress("MaxLineLength")
    private companion object {
        const val FOLD_NAME_PART = "fold"
        const val FLIP_NAME_PART = "flip"
        const val SAMSUNG = "samsung"
        val FOLD_MODEL_PREFIXES = listOf("sm-f9", "sm-w9")
        val FLIP_MODEL_PREFIXES = listOf("sm-f7", "sm-w7")
    }
}
