/*
 * Models one choice in a catalog filter: a reset entry, an entry holding a whole CatalogQuery, or
 * a plain string value. Every kind shares a display name and a mutable selection flag.
 */
package one.premier.features.catalog.businesslayer.query

import one.premier.features.catalog.businesslayer.CatalogQuery

sealed class FilterOptionItem(
    val displayName: String,
    var isSelected: Boolean
) {

    class ResetOption(
        displayName: String,
        isSelected: Boolean = false
    ) : FilterOptionItem(displayName, isSelected)


    class QueryOption(
        displayName: String,
        val query: CatalogQuery,
        isSelected: Boolean = false
    ) : FilterOptionItem(displayName, isSelected)


    class Option(
        displayName: String,
        val value: String,
        isSelected: Boolean = false,
        val ageRestricted: Boolean?
    ) : FilterOptionItem(displayName, isSelected)

}
