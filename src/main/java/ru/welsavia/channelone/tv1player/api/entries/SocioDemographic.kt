/*
 * Gson-mapped entry per member; JSON keys "1" and "2" fill gender and age, and all fields are
 * nullable.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class SocioDemographic(
    @SerializedName("member_id") val memberId: Int?,
    @SerializedName("1") val gender: String?,
    @SerializedName("2") val age: String?
)
