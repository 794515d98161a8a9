/*
 * Gson-mapped response holding a d_2 result and a VODDetail, either null when absent.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

import me.d_2

data class VODDetailResponse(
    @b("result") var result: d_2? = null,
    @b("VODDetail") var vodDetail: VODDetail? = null
)
