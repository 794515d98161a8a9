/*
 * Gson holder for one key paired with a list of string values; both default to null when absent.
 * The companion constants give key names and the exact-case values "True" and "False".
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName

data class CustomFieldsItem(
    @field:SerializedName("values")
    val values: List<String>? = null,
    @field:SerializedName("key")
    val key: String? = null
) {

    companion object {

        const val IS_ADDITIONAL = "IsAdditional"

        const val ADDITIONAL_KEY = "AdditionalKey"

        const val IS_ADDITIONAL_TRUE = "True"

        const val IS_ADDITIONAL_FALSE = "False"
    }
}
