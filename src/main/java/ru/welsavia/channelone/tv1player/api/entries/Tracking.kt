/*
 * Holds tracking settings that Gson reads from JSON: optional events, two heartbeat periods in
 * seconds with a declared default of 0, and a failed-send frequency whose default comes from
 * DefaultValues.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

import ru.welsavia.channelone.tv1player.util.DefaultValues

data class Tracking(
    @SerializedName("events")
    val events: Events? = null,
    @SerializedName("heartbeat_period_sec")
    val heartbeatPeriodSec: Int = 0,
    @SerializedName("heartbeat_tns_period_sec")
    val heartbeatTnsPeriodSec: Int = 0,
    @SerializedName("ad_tracking_failed_sending_frequency")
    val adTrackingFailedSendingFrequency: Int? = DefaultValues.AD_TRACKING_FAILED_SENDING_FREQUENCY
)
