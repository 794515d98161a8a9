/*
 * Gson-mapped request whose counts are strings defaulting to "24".
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class QueryOttLiveTvHomeDataRequest(
    @b("count") val count: String = "24",
    @b("subjectCount") val subjectCount: String = "24",
    @b("date") val date: String,
    @b("channelSubjectID") val channelSubjectId: String = "-1"
)
