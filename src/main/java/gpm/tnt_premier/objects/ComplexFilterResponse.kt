/*
 * Gson wrapper whose "result" key holds the list of ComplexFilters.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class ComplexFilterResponse(

    @SerializedName("result")
    val result: List<ComplexFilters>
)
