package gpm.tnt_premier.feature.analytics.misc

/**
 * Turns a display name (a product title, a search query) into an analytics value: lower case,
 * transliterated to Latin letters, with runs of whitespace joined by underscores, as in
 * "smotret_translyaciu".
 */
object AnalityticsNameConverter {

    private val whitespace = Regex("\\s+")

    fun convert(name: String): String =
        Transliterator.translit(name.trim().lowercase()).replace(whitespace, "_")
}
