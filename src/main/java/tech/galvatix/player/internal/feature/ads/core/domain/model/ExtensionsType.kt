package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Annotation to present supported extensions.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExtensionsType {

    companion object {

        const val ADD_CLICK = "addClick"
        const val SKIP_AD = "skipAd"
        const val IS_CLICKABLE = "isClickable"
        const val CONTROLS = "controls"
        const val LINK_TXT = "linkTxt"
        const val AD_TITLE = "AdTitle"
        const val SKIP_TIME = "skipTime"
        const val SKIP_ALL = "skipAll"

        /**
         * Determine if extension type is supported.
         *
         * @param extensionsType type of extension.
         * @return whether extension type is supported.
         */
        fun isSupportedExtensionsType(extensionsType: String?) =
            when (extensionsType) {
                // Matching is exact and case-sensitive, and null is unsupported. A new constant
                // must also be listed here, or it is treated as unsupported.
                ADD_CLICK,
                IS_CLICKABLE,
                SKIP_AD,
                LINK_TXT,
                CONTROLS,
                AD_TITLE,
                SKIP_TIME,
                SKIP_ALL,
                -> true

                else -> false
            }
    }
}
