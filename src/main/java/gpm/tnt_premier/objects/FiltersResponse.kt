/*
 * Wraps the result array of filters returned as one JSON object.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

internal data class FiltersResponse(
    @SerializedName("result") val result: List<FilterResponse>
)
