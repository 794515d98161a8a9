/*
 * Gson model of one feedback choice: a nullable numeric id and its text.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class FeedbackJSONOption(
    @SerializedName("id") val id: Int?,
    @SerializedName("value") val value: String?
)
