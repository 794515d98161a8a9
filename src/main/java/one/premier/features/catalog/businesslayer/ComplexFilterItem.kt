package one.premier.features.catalog.businesslayer

import gpm.tnt_premier.objects.ComplexFilters
import java.io.Serializable

/**
 * A complex filter of the catalog results (several filter values chosen at once) and whether the
 * query holds it.
 */
data class ComplexFilterItem(
    val complexFilters: ComplexFilters,
    val isSelected: Boolean = false,
) : Serializable
