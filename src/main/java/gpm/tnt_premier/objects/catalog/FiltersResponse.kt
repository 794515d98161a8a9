/*
 * Wraps the filter payload under the result key; if that key is missing, result stays null.
 */
package gpm.tnt_premier.objects.catalog

import com.google.gson.annotations.SerializedName

data class FiltersResponse(
    @SerializedName("result")
    val result: FiltersResult? = null
)
