/*
 * Gson wrapper whose single "result" key holds the championships payload.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class SportChampionshipsDto(
    @SerializedName("result")
    val result: SportChampionshipsResultDto
)
