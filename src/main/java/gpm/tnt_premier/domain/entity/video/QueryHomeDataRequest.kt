/*
 * Gson-mapped request whose three counts are sent as strings, each defaulting to "30".
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class QueryHomeDataRequest(
    @b("recmDataCount") val recmDataCount: String = "30",
    @b("vodSubjectID") val vodSubjectId: String = "",
    @b("subjectID") val subjectID: String = "",
    @b("subjectDataCount") val subjectDataCount: String = "30",
    @b("hotTVCount") val hotTvCount: String = "30"
)
