/*
 * Gson model of a paged device list: an optional result holding offset, count, limit and items.
 */
package gpm.tnt_premier.domain.entity.download.device

import com.google.gson.annotations.SerializedName

data class DownloadableDevicesResponse(
    @SerializedName("result")
    val result: Result? = null
) {
    /**
     * Each paging field defaults to null when absent from the JSON.
     */
    class Result(
        @SerializedName("offset")
        val offset: Int? = null,
        @SerializedName("count")
        val count: Int? = null,
        @SerializedName("limit")
        val limit: Int? = null,
        @SerializedName("items")
        val items: Array<DownloadableDevice>
    )
}
