/*
 * A roll placed at one position, holding URL items, a promo URL and placeholder values that are
 * put into the URLs when they are first needed.
 */
package ru.valvoro.models

class PointedRoll (
        val urls : List<RollURLItem> = emptyList(),
        val promoUrl : String? = null,
        val point: Double = 0.0,
        val placeholders: Map<String, String> = emptyMap()
) {
        // Urls with every $$$key$$$ marker replaced by its placeholder value
        val preparedUrls by lazy {
                // Computed once on first access and then cached; urls itself stays unchanged, and
                // each item keeps its type.
                urls.map { urlItem ->
                        var url = urlItem.url
                        // Each replacement works on the already-updated string, in map order. For
                        // example, the key id with the value 42 turns a/$$$id$$$ into a/42, and
                        // markers with no matching key remain as they are.
                        placeholders.forEach { entry ->
                                url = url.replace("\$\$\$${entry.key}\$\$\$", entry.value)
                        }
                        RollURLItem(url, urlItem.type)
                }

        }
        override fun toString(): String = """
            |PointedRoll:
            |   point: $point
            |   placeholders: $placeholders, 
            |   urls : size = ${urls.size}, $urls,
            |   promoUrl: $promoUrl
        """.trimIndent().trimMargin().trimMargin()
}
