/*
 * Gson model of feedback settings whose nullable raw fields sit behind getters that supply
 * defaults, so callers get non-null values except for the options list.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("is_feedback_enabled")
    private val _isFeedbackEnabled: Boolean?,
    @SerializedName("feedback_options")
    private val _feedbackOptions: List<FeedbackJSONOption>?,
    @SerializedName("feedback_timeout_sec")
    private val _feedbackTimeoutSec: Long?,
    @SerializedName("feedback_toast_lifetime")
    private val _feedbackToastLifetimeSec: Long?,
) {

    val isFeedbackEnabled: Boolean
        get() = _isFeedbackEnabled ?: false
    val feedbackOptions: List<FeedbackJSONOption>?
        get() = _feedbackOptions
    /**
     * Falls back to 180 seconds (3 * 60) when the JSON omits the timeout.
     */
    val feedbackTimeoutSec: Long
        get() = _feedbackTimeoutSec ?: 3 * 60
    /**
     * Falls back to 3 when missing, while feedbackOptions passes null straight through.
     */
    val feedbackToastLifetimeSec: Long
        get() = _feedbackToastLifetimeSec ?: 3
}
