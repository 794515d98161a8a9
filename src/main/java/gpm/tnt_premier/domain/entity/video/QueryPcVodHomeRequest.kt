/*
 * Carries the parameters of a home-page VOD query; Gson writes each property under the JSON key
 * named in its annotation.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

/**
 * Only subjectId is required; unset options stay null, and counts are sent as strings.
 */
data class QueryPcVodHomeRequest(
    @b("subjectID")
    val subjectId: String,
    @b("bannerSubjectID")
    val bannerSubjectId: String? = null,
    @b("bannerVODCount")
    val bannerVodCount: String? = null,
    @b("recmSubjectIDList")
    val recmSubjectIdList: List<String>? = null,
    @b("recmVODCount")
    val recmVodCount: String? = null,
    @b("castIDList")
    val castIdList: List<String>? = null,
    @b("castVODCount")
    val castVodCount: String? = null
)
