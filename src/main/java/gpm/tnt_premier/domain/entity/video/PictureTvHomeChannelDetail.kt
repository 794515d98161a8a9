/*
 * Gson-parsed channel picture block that holds a nullable list of icon strings.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class PictureTvHomeChannelDetail(
    @b("icons")
    val icons: List<String>?,
)
