/*
 * Gson-parsed VOD list picture set that has the same ads, posters and drafts lists as the home
 * variant, plus a titles list.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class PictureVodListItem(
    @b("ads")
    val ads: List<String>?,

    @b("posters")
    val posters: List<String>?,

    @b("drafts")
    val drafts: List<String>?,

    @b("titles")
    val titles: List<String>?,
)
