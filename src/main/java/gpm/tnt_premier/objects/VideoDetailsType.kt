/*
 * Gson-mapped holder for a video's id, name and title, all nullable and defaulting to null.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class VideoDetailsType(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("title")
    var title: String? = null
)
