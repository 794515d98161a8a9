/*
 * Gson-serialised request whose JSON keys follow the annotations, for example subjectId becomes
 * subjectID, while only channelId, mediaId and productId have no default.
 */
package gpm.tnt_premier.domain.entity.reportChannel

import com.google.gson.annotations.SerializedName as b

data class ReportChannelRequest(
    @field:b("subjectID") val subjectId: String = "-1",
    @field:b("action") val action: String = "0",
    @field:b("channelID") val channelId: String,
    @field:b("mediaID") val mediaId: String,
    @field:b("businessType") val businessType: String = "BTV",
    @field:b("productID") val productId: String
)
