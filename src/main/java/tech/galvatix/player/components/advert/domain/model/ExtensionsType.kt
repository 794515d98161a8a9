/*
 * Limits extension type strings to seven constants through StringDef, and lets the parser check a
 * raw attribute string against that same set.
 */
package tech.galvatix.player.components.advert.domain.model

import androidx.annotation.StringDef

/**
 * [Extension]'s type attribute of the VAST.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
@StringDef(
    ExtensionsType.ADD_CLICK,
    ExtensionsType.SKIP_AD,
    ExtensionsType.IS_CLICKABLE,
    ExtensionsType.CONTROLS,
    ExtensionsType.LINK_TXT,
    ExtensionsType.SKIP_TIME,
    ExtensionsType.SKIP_TIME_2
)
annotation class ExtensionsType {
    /**
     * The constants sit in the companion so they are compile-time strings that the StringDef list
     * above can name.
     */
    companion object {
        const val ADD_CLICK = "addClick"
        const val SKIP_AD = "skipAd"
        const val IS_CLICKABLE = "isClickable"
        const val CONTROLS = "controls"
        const val LINK_TXT = "linkTxt"
        const val SKIP_TIME = "skipTime"
        const val SKIP_TIME_2 = "skipTime2"

        /** Checks if [extensionsType] is supported by parser. */
        fun isSupportedExtensionsType(extensionsType: String?): Boolean = when (extensionsType) {
            // The match is exact, so null, an unknown value or a different case such as "skipad"
            // reaches else and returns false.
            ADD_CLICK -> true
            SKIP_AD -> true
            IS_CLICKABLE -> true
            CONTROLS -> true
            LINK_TXT -> true
            SKIP_TIME -> true
            SKIP_TIME_2 -> true
            else -> false
        }
    }
}
