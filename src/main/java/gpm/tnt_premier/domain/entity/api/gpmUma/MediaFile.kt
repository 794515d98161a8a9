/*
 * Maps one media file entry from JSON and checks whether it is usable.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma

import com.google.gson.annotations.SerializedName

data class MediaFile(

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("status")
        val status: Int? = null,

        @SerializedName("is_ucontent")
        val isUcontent: Boolean? = null,

        @SerializedName("vod_id")
        val vodId: String? = null,

        @SerializedName("media_id")
        val mediaId: String? = null,

        @SerializedName("video")
        val video: String? = null

) {

    /**
     * True only when status is 0 and isUcontent is false; a null in either field makes it false.
     */
    fun isValid(): Boolean {
        return status == 0 && isUcontent == false
    }

}
