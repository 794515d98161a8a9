package one.premier.features.catalog.events

import one.premier.features.catalog.businesslayer.CatalogQuery

// Known filter parameters come in a fixed order, all others after them
@JvmOverloads
internal fun CatalogQuery.createScreenName(screen: String = "catalogue"): String {
    // Ordering maps every other key to one rank after the four named keys, and keys that
    // share a rank are ordered by name.
    val query = toQueryParams()
        .toSortedMap(compareBy({ key ->
            when (key) {
                "types" -> 0
                "genres" -> 1
                "countries" -> 2
                "years" -> 3
                else -> Int.MAX_VALUE
            }
        }, { it }))
        .map { (key, value) -> "$key=$value" }
        .joinToString(separator = "&", prefix = "?") { it }

    // With no params the "?" prefix remains, giving "catalogue?"; otherwise e.g.
    // "catalogue?types=a&years=b".
    return "$screen$query"
}
