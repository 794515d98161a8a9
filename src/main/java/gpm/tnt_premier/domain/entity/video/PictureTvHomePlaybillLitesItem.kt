/*
 * Gson-parsed playbill picture block that holds a nullable list of poster strings.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class PictureTvHomePlaybillLitesItem(
    @b("posters")
    val posters: List<String>?,
)
