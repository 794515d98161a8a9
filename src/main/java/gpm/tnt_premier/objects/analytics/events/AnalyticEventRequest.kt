package gpm.tnt_premier.objects.analytics.events

import com.google.gson.annotations.SerializedName

/**
 * data is free-form, and Gson writes each value according to its runtime type.
 */
data class AnalyticEventRequest(
    @SerializedName("eventType")
    val eventType: AnalyticEventType,   // Тип отправляемого события
    @SerializedName("data")
    val data: Map<String, Any> // Тело данных события
)
