/*
 * Gson model pairing one subject with the VOD entries listed under it.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

data class RecmSubjectDetailListItem(
    @SerializedName("VODs")
    val vODs: List<VodsItem?>?,

    @SerializedName("subject")
    val subject: SubjectResponse?
)
