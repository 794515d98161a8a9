/*
 * Gson-mapped reply to an analytic event, with a result code and message.
 */
package gpm.tnt_premier.objects.analytics.events

import com.google.gson.annotations.SerializedName

data class AnalyticEventResponse(
    @SerializedName("code")
    val code: Int,  // Код результата
    @SerializedName("message")
    val message: String // Сообщение
)
