/*
 * Gson-mapped response holding a nullable result and a nullable liveTVHomeSubjectList, both
 * needing null checks.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b
import me.d_2

data class QueryOttLiveTvHomeDataResponse(
    @b("result") val result: d_2?,
    @b("liveTVHomeSubjectList") val liveTVHomeSubjectList: List<LiveTVHomeSubjectListItem>?
)
