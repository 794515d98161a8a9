/*
 * Gson model for one subject entry in a list. Its flags arrive as raw strings and are not parsed
 * here.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

/**
 * Uses the same JSON keys as SubjectResponse, so one payload shape can fill either class.
 */
data class SubjectListItem(
    @SerializedName("isSubscribed")
    val isSubscribed: String?,

    @SerializedName("parentSubjectID")
    val parentSubjectID: String?,

    @SerializedName("hasChildren")
    val hasChildren: String?,

    @SerializedName("isLocked")
    val isLocked: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("ID")
    val id: String?,

    @SerializedName("contentType")
    val contentType: String?
)
