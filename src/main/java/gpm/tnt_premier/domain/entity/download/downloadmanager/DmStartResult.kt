/*
 * Gson model of a start response: a list of series results, each wrapping one task result.
 */
package gpm.tnt_premier.domain.entity.download.downloadmanager

import com.google.gson.annotations.SerializedName

data class DmStartResult(
    @SerializedName("StartSeriesResults") val startSeriesResults: List<Series>? = null
) {
    data class Series(
        @SerializedName("TaskResult") val taskResult: Task? = null
    ) {
        /**
         * Every field is nullable with a null default, so a missing isSuccess stays null rather
         * than false.
         */
        data class Task(
            @SerializedName("contentId") val contentId: String? = null,
            @SerializedName("isSuccess") val isSuccess: Boolean? = null
        )
    }
}
