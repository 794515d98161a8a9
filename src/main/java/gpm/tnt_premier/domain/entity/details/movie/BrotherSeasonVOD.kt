/*
 * Gson pairs a sitcomNO string with a nested VOD; both stay null when absent.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

data class BrotherSeasonVOD(

    @b("sitcomNO")
    var sitcomNO: String? = null,

    @b("VOD")
    var vOD: VOD? = null

)
