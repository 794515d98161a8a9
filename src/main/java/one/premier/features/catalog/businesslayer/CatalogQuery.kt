/*
 * Holds catalog filter state as a map from parameter name to a set of values, and turns it into
 * request query parameters. Filters arrive as Option or ComplexFilters entries. Each entry is
 * either a named key with comma-separated values or a raw query string such as a=1,2&b=3. Every
 * add, contains, remove and set method picks one of these two forms and passes it to private
 * helpers that split on '&', '=' and ','.
 */
package one.premier.features.catalog.businesslayer

import gpm.tnt_premier.objects.ComplexFilters
import one.premier.features.catalog.businesslayer.query.Option
import java.io.Serializable

/**
 * Equality and hashing depend only on the mutable params map, so a query used as a hash key must
 * not be changed while it is stored.
 */
data class CatalogQuery(private val params: MutableMap<String, Set<String>> = mutableMapOf()) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogQuery) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "CatalogQuery(params=$params)"
    }

    /**
     * Copies the map but shares its value sets; addValues and removeValues always store new sets
     * instead of editing old ones, so edits through either query do not reach the other.
     */
    fun copy(): CatalogQuery {
        return CatalogQuery(params.toMutableMap())
    }

    companion object {

        const val YEARS_WRONG_VALUE = "years="
        const val VALUE_ALL = "all"
        /**
         * A getter, so each access returns a fresh mutable instance.
         */
        val EMPTY: CatalogQuery get() = CatalogQuery(mutableMapOf())
    }

    enum class ContentType(val values: Set<String>) {
        Movies(kotlin.collections.setOf("movie", "serialfilm")),
        Series(kotlin.collections.setOf("series")),
        Shows(kotlin.collections.setOf("show", "concert"));
    }

    internal fun add(option: Option) {
        // A non-empty name is the key and value is comma-separated, e.g. name a with value 1,2
        // adds 1 and 2 under a; otherwise value is parsed as a query string.
        if (option.name?.isNotEmpty() == true) {
            addValues(option.name, splitValues(option.value))
        } else {
            addQueryParams(option.value)
        }
    }

    internal fun add(complexFilters: ComplexFilters) {
        complexFilters.values.forEach {
            if (it.queryParam?.isNotEmpty() == true) {
                addQueryParams(it.queryParam)
            } else {
                addValues(it.inputFilter, splitValues(it.inputFilterValues))
            }
        }
    }

    internal fun contains(option: Option): Boolean {
        return if (option.name?.isNotEmpty() == true) {
            containsValues(option.name!!, option.value)
        } else {
            containsQueryParams(option.value)
        }
    }

    internal fun containsKey(predicate: (String) -> Boolean) = params.any { predicate(it.key) }

    internal fun get(key: String) = params[key]

    internal fun contains(complexFiltersValues: List<ComplexFilters.Value>): Boolean {
        return complexFiltersValues.all {
            if (it.queryParam?.isNotEmpty() == true) {
                containsQueryParams(it.queryParam)
            } else {
                containsValues(it.inputFilter.orEmpty(), it.inputFilterValues)
            }
        }
    }

    internal fun remove(option: Option) {
        if (option.name?.isNotEmpty() == true) {
            removeValues(option.name!!, option.value)
        } else {
            removeQueryParams(option.value)
        }
    }

    internal fun remove(complexFiltersValues: List<ComplexFilters.Value>) {
        complexFiltersValues.forEach {
            if (it.queryParam?.isNotEmpty() == true) {
                removeQueryParams(it.queryParam)
            } else {
                removeValues(it.inputFilter.orEmpty(), it.inputFilterValues)
            }
        }
    }

    internal fun remove(key: String) {
        params.remove(key)
    }

    internal fun removeAll(options: List<Option>) {
        options.forEach {
            remove(it)
        }
    }

    internal fun set(option: Option) {
        // Unlike add, set replaces each key's values: with a={1}, setting a=2 leaves a={2}.
        if (option.name?.isNotEmpty() == true) {
            set(option.name, splitValues(option.value))
        } else {
            option.value?.split("&")?.forEach {
                val keyValue = it.split("=")
                if (keyValue.size == 2) {
                    set(keyValue[0], splitValues(keyValue[1]))
                }
            }
        }
    }

    internal fun set(key: String?, values: Set<String>) {
        key ?: return

        params[key] = values
    }

    fun toQueryParams(): Map<String, String> {
        // Worked example: {a={1,2}, b={all}, c={}} becomes {a=1,2}; b is dropped for holding all,
        // and c for being empty.
        return params
            .filter { !it.value.contains(VALUE_ALL) && !it.value.contains(YEARS_WRONG_VALUE) }
            .filter { it.value.isNotEmpty() }
            .mapValues {
                it.value.joinToString(",")
            }
            .toMutableMap()
    }

    private fun addValues(key: String?, values: Set<String>) {
        key ?: return

        val newValues = params[key].orEmpty()
        val newList = newValues.plus(values)
        params[key] = newList
    }

    private fun addQueryParams(queryParams: String?) {
        queryParams ?: return

        queryParams.split("&").forEach {
            val keyValue = it.split("=")
            if (keyValue.size == 2) {
                addValues(keyValue[0], splitValues(keyValue[1]))
            }
        }
    }

    private fun containsValues(key: String, values: String?): Boolean {
        // A missing key gives false; a null values string splits to an empty set, so any present
        // key matches.
        return params[key]?.containsAll(splitValues(values)) == true
    }

    private fun containsQueryParams(queryParams: String?): Boolean {
        return queryParams?.split("&")?.all {
            val keyValue = it.split("=")
            if (keyValue.size == 2) {
                containsValues(keyValue[0], keyValue[1])
            } else {
                false
            }
        } ?: false
    }

    private fun removeValues(key: String, values: String?) {
        val resultValues = (params[key] ?: emptySet()).toMutableSet()
        resultValues.removeAll(splitValues(values))
        // Dropping the key when no values remain means removal never leaves an empty entry; a
        // missing key is simply removed as a no-op.
        if (resultValues.isEmpty()) {
            params.remove(key)
        } else {
            params[key] = resultValues
        }
    }

    private fun removeQueryParams(queryParams: String?) {
        queryParams ?: return

        queryParams.split("&").forEach {
            val keyValue = it.split("=")
            if (keyValue.size == 2) {
                removeValues(keyValue[0], keyValue[1])
            }
        }
    }

    private fun splitValues(values: String?): Set<String> {
        // Null gives an empty set, while an empty string gives a set holding one empty string,
        // because split always returns at least one element.
        return values?.split(",").orEmpty().toSet()
    }
}
