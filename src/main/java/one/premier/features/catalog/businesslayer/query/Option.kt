/*
 * Models one selectable filter option read from JSON, with flags for the catch-all and category
 * cases.
 */
package one.premier.features.catalog.businesslayer.query

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Option (
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("isMultiSelect")
    val isMultiSelect: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("isDefault")
    val isDefault: Boolean = false,
    @SerializedName("activeValue")
    val activeValue: Boolean = true,
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
) : Serializable {

    /**
     * True for "all" and also for the literal "years=" value, so both count as catch-all.
     */
    val isAll get() = value in listOf(VALUE_ALL, YEARS_WRONG_VALUE)

    /**
     * Matches when the value contains "types" anywhere or when the name equals it exactly.
     */
    val isCategory get() = value.contains(CATEGORY) || name == CATEGORY

    companion object {
        const val CATEGORY = "types"
        const val VALUE_ALL = "all"
        const val YEARS_WRONG_VALUE = "years="
    }
}
