/*
 * Gson model for a main banner game: id, title, url, start date and status are required, while the
 * other fields are optional.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class SportMainBannerGame(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("dateStart") val dateStart: String,
    @SerializedName("status") val status: BroadcastStatus,
    @SerializedName("backgroundImage") val backgroundImage: BackgroundImage? = null,
    @SerializedName("championship") val championship: Championship? = null,
    @SerializedName("umaCode") val umaCode: Int? = null,
    @SerializedName("productCodes") val productCodes: List<ProductCode> = emptyList(),
    @SerializedName("rivals") val rivals: List<Rival>? = null,
)
