/*
 * Per-item batch result from Gson: each field is nullable, so a key missing from the reply stays
 * null.
 */
package gpm.tnt_premier.domain.entity.download.downloadmanager

import com.google.gson.annotations.SerializedName

data class DmBatchResult(
    @SerializedName("ContentId")
    val contentId: String? = null,
    @SerializedName("Status")
    val statusCode: Int? = null,
    @SerializedName("Speed")
    val speed: Float? = null,
    @SerializedName("Progress")
    val progress: Int? = null,
    @SerializedName("DownloadedBytes")
    val downloadBytes: Long? = null,
    @SerializedName("CachedVideoTime")
    val cachedVideoTime: Float? = null,
    @SerializedName("ExtInfo")
    val extInfo: String? = null
)
