/*
 * Carries a nullable series identifier serialized under the JSON key sitcomNO.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

data class PlaybillSeries(
    @b("sitcomNO") var sitcomNO: String? = null,
)
