/*
 * Gson-parsed VOD home picture set with separate nullable string lists for ads, posters and
 * drafts.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class PictureVodHomeVodsItem(
    @b("ads")
    val ads: List<String>?,

    @b("posters")
    val posters: List<String>?,

    @b("drafts")
    val drafts: List<String>?,
)
