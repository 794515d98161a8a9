/*
 * Receives a home-page VOD reply, parsed by Gson into a result plus three lists.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b
import me.d_2

/**
 * Every field is nullable, so keys missing from the JSON come back null rather than empty.
 */
data class QueryPcVodHomeResponse(
    @b("result")
    val result: d_2?,
    @b("subjectList")
    val subjectList: List<SubjectListItem>?,
    @b("castContentsList")
    val castContentsList: List<CastContentsListItem>?,
    @b("recmSubjectDetailList")
    val recmSubjectDetailList: List<RecmSubjectDetailListItem>?
)
