/*
 * Gson-mapped pair of VODID and sitcomNO strings, each null when absent.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

data class Series(
    @b("VODID") var vodid: String? = null,
    @b("sitcomNO") var sitcomNO: String? = null
)
