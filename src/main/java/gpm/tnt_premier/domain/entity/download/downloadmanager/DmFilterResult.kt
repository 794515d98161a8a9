/*
 * Gson model of a filter response: an optional list of tasks, each holding only an optional
 * content id.
 */
package gpm.tnt_premier.domain.entity.download.downloadmanager

import com.google.gson.annotations.SerializedName

data class DmFilterResult(
    @SerializedName("TaskList")
    val taskList: List<Task>? = null
) {
    data class Task(
        @SerializedName("ContentId")
        val contentId: String? = null
    )
}
