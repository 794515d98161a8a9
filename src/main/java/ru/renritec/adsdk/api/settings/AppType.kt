/*
 * Wraps an Int as an inline value type; only MOBILE (0) and TV (1) are predefined, and the raw
 * value stays private.
 */
package ru.renritec.adsdk.api.settings

@JvmInline
public value class AppType(private val value: Int) {

    public companion object {

        private const val tvValue: Int = 1

        /**
         * Mobile
         */
        public val MOBILE: AppType = AppType(0)

        /**
         * TV
         */
        public val TV = AppType(tvValue)
    }
}
