/*
 * A value object holding the text of one past search query.
 */
package one.premier.features.search.api.businesslayer.objects

data class SearchHistory(val query: String)
