/*
 * Gson model nested in PlaybillLitesItem, holding a single nullable sitcomNO string.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class PlaybillSeries(
    @b("sitcomNO") val sitcomNO: String?
)
