/*
 * Gson-mapped response; every field is nullable, so readers must null-check each one.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b
import me.d_2

data class QueryHomeDataResponse(
    @b("result") val result: d_2?,
    @b("topPicksForYou") val topPicksForYou: List<TopPicksForYouItem>?,
    @b("recSubject") val recSubject: List<RecSubjectItem>?
)
