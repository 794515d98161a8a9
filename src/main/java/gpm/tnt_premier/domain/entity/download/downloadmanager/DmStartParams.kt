/*
 * Gson model of a download start request: a list of series, each wrapping one parameter block with
 * the download URL, bitrate, CA pre-info, user info, post info and extra info. Unlike the result
 * models, these fields are non-null, so every value must be given when the request is built.
 */
package gpm.tnt_premier.domain.entity.download.downloadmanager

import com.google.gson.annotations.SerializedName

data class DmStartParams(
    @SerializedName("StartSeries")
    val startSeries: List<Series>
) {
    data class Series(
        @SerializedName("StartPara")
        val startParam: Params
    ) {
        /**
         * Only caMode has a default, so it is sent as the string "1" unless the caller overrides
         * it.
         */
        data class Params(
            @SerializedName("DownloadUrl")
            val downloadUrl: String,
            @SerializedName("BitRate")
            val bitrate: String,
            @SerializedName("CaPreInfo")
            val caPreInfo: CaPreInfo,
            @SerializedName("UserInfo")
            val userInfo: DmUserInfo,
            @SerializedName("PostInfo")
            val postInfo: Map<String, String>,
            @SerializedName("CaMode")
            val caMode: String = "1",
            @SerializedName("ExtInfo")
            val extInfo: String
        ) {
            /**
             * All three values are plain strings and are required.
             */
            data class CaPreInfo(
                @SerializedName("ServerUrl")
                val serverUrl: String,
                @SerializedName("CustomData")
                val customData: String,
                @SerializedName("HttpHeaderData")
                val httpHeaderData: String
            )
        }
    }
}
