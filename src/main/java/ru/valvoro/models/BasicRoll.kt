/*
 * Domain form of a roll without points: its URL items and an optional promo URL.
 */
package ru.valvoro.models

class BasicRoll (
        val urls : List<RollURLItem> = emptyList(),
         val promoUrl : String? = null
) {
        /**
         * trimMargin removes everything up to each bar, so only the spaces after a bar indent the
         * output.
         */
        override fun toString(): String = """
            |BasicRoll:
            |   urls : size = ${urls.size}, $urls 
            |   promoUrl: $promoUrl
        """.trimIndent().trimMargin().trimMargin()
}
