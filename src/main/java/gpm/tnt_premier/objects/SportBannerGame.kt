/*
 * Maps one entry of the JSON games array to Kotlin properties through Gson SerializedName keys;
 * each property reads the key given in its annotation.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Properties from id through sportTypeName and umaCode have no defaults. Championship, rivals,
 * result and timeFromBeginning are nullable and default to null, and productCodes defaults to an
 * empty list.
 */
data class SportBannerGame(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("dateStart") val dateStart: String,
    @SerializedName("status") val status: BroadcastStatus,
    @SerializedName("live") val live: Boolean,
    @SerializedName("backgroundImage") val backgroundImage: String,
    @SerializedName("sportTypeName") val sportTypeName: String,

    @SerializedName("championship") val championship: Championship? = null,
    @SerializedName("rivals") val rivals: List<Rival>? = null,
    @SerializedName("result") val result: String? = null,
    @SerializedName("timeFromBeginning") val timeFromBeginning: String? = null,
    @SerializedName("umaCode") val umaCode: Int,
    @SerializedName("productCodes") val productCodes: List<ProductCode> = emptyList()
)
