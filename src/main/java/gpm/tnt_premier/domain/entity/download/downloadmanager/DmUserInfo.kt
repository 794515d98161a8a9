/*
 * Gson model holding four string identifiers, each mapped to a JSON key through the shared Fields
 * constants.
 */
package gpm.tnt_premier.domain.entity.download.downloadmanager

import com.google.gson.annotations.SerializedName

data class DmUserInfo(
    @SerializedName(Fields.USER_ID) val userId: String? = null,
    @SerializedName(Fields.VOD_ID) val vodId: String? = null,
    @SerializedName(Fields.MEDIA_ID) val mediaId: String? = null,
    @SerializedName(Fields.UMA_ID) val umaId: String? = null
) {
    /**
     * Because the annotations use these constants, a JSON key changes in one place, and every
     * field stays null when its key is absent.
     */
    object Fields {
        const val USER_ID = "userId"
        const val VOD_ID = "vodId"
        const val MEDIA_ID = "mediaId"
        const val UMA_ID = "umaId"
    }
}
