/*
 * Gson-mapped catch-up entry whose list of programs may be null.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

data class CatchUpResponseResultItem(
    @SerializedName("tvPrograms") val tvPrograms: List<TvProgram>? = null
)
