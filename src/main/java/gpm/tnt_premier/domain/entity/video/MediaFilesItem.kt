/*
 * Gson-parsed media file entry that gives its ID, definition and dimension as nullable strings.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class MediaFilesItem(
    @b("definition")
    val definition: String?,

    @b("ID")
    val id: String?,

    @b("dimension")
    val dimension: String?
)
