/*
 * Gson-mapped filter group with a client-facing name, an active flag and a list of values, all
 * Serializable so they can pass through Java serialization.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ComplexFilters(
    @SerializedName("nameForClient") val nameForClient: String? = null,
    @SerializedName("activeValue") val activeValue: Boolean,
    @SerializedName("values") val values: List<Value>  = emptyList(),
) : Serializable {
    /**
     * Each value holds an input filter, its values and a query parameter, all optional strings.
     */
    data class Value(
        @SerializedName("inputFilter") val inputFilter: String? = null,
        @SerializedName("inputFilterValues") val inputFilterValues: String? = null,
        @SerializedName("queryParam") val queryParam: String? = null,
    ): Serializable
}
