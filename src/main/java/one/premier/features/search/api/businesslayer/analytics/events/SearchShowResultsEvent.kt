/*
 * Analytics event for shown search results, whose content parameter is the film list flattened by
 * convert.
 */
package one.premier.features.search.api.businesslayer.analytics.events

import gpm.tnt_premier.objects.Film

/** Для результатов поиска (кол-во - до 40) (объекты разделены ||) */
class SearchShowResultsEvent(
    searchKey: String,
    content: List<Film>,
    source: String
) : SearchContent(
    searchKey = searchKey,
    content = content.convert(),
    source = source,
    eventName = "search_show_results",
) {
    companion object {
        fun List<Film>.convert(): String {
            // An empty list gives the literal text "null", but a list in which no film has an id
            // gives an empty string.
            return if (isEmpty()) {
                "null"
            } else {
                buildString {
                    this@convert
                        .filter { it.id != null }
                        .take(40)
                        .forEachIndexed { index, film ->
                            append("${film.id};$index")
                            // Indexes count only films that have ids, and every entry ends with
                            // ||. For example, ids 7 and 9 give "7;0||9;1||".
                            append("||")
                        }
                }
            }
        }
    }
}
