package tech.galvatix.player.internal.feature.ads.core.domain.model

import valvovia.values.ExtensionValue

/**
 * Implements the model containing ad title extension.
 *
 * @property show show value of the title extension.
 * @property domain domain value of the title extension.
 */
@Suppress("CanBeParameter")
internal class AdTitleExtension(
    val show: ExtensionValue,
    val domain: ExtensionValue
) {

    companion object {
        /**
         * A compile-time constant, so callers inline the value 1.
         */
        const val SHOW_TIMER = 1
    }
}
