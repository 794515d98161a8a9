/*
 * Describes a home-data VOD query in which every property has a default, so a bare constructor
 * call yields a full request.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

/**
 * Counts and offset are kept as strings, and only subjectId may be null.
 */
data class QueryVodHomeDataRequest(
    @b("firstVODCount")
    val firstVodCount: String = "21",
    @b("bannerCount")
    val bannerCount: String = "3",
    @b("VODCount")
    val vodCount: String = "10",
    @b("count")
    val count: String = "4",
    @b("childrenVODCount")
    val childrenVodCount: String = "12",
    @b("rootSubjectID")
    val rootSubjectId: String = "all",
    @b("subjectID")
    val subjectId: String? = null,
    @b("offset")
    val offset: String = "0"
)
