/*
 * A data class that pairs a filter with a list of options, so equality and copy use both fields.
 */
package one.premier.features.catalog.businesslayer.query

data class FilterOptionList(
    val filter: Filter,
    val optionsList: List<Option>
)
