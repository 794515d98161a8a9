/*
 * Gson model of the subject read from the subject field of RecmSubjectDetailListItem.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

/**
 * Flags such as isLocked and hasChildren stay strings, so callers must compare or parse them.
 */
data class SubjectResponse(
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
