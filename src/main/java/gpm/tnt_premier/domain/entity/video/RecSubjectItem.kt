/*
 * Groups one subject with its VOD list; either may be null.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class RecSubjectItem(
    @b("VODList")
    val vodList: List<VodListItem>?,
    @b("subject")
    val subject: SubjectResponse?
)
