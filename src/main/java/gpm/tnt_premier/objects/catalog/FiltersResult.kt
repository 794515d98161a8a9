/*
 * Groups filter lists by kind; select, check and orderBy entries all share the FilterItem shape.
 */
package gpm.tnt_premier.objects.catalog

import com.google.gson.annotations.SerializedName

/**
 * Each list is null, not empty, when its key is absent.
 */
data class FiltersResult(
    @SerializedName("complexFilters")
    val complexFilters: List<FilterComplexItem>? = null,
    @SerializedName("selectFilters")
    val selectFilters: List<FilterItem>? = null,
    @SerializedName("checkFilters")
    val checkFilters: List<FilterItem>? = null,
    @SerializedName("orderBy")
    val orderBy: List<FilterItem>? = null,
)
