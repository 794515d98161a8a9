/*
 * Gson wrapper whose "result" key holds the sport groups payload.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class SportGroupsDto(
    @SerializedName("result") val result: SportGroupsResultDto
)
