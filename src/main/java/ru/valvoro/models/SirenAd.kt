/*
 * Ad config for each roll slot, read from JSON by Gson. Each annotation maps a snake_case key such
 * as pre_roll onto its field, and any slot may be null.
 */
package ru.valvoro.models

import com.google.gson.annotations.SerializedName

class SirenAd(
    preRoll: SirenAdRoll?,
    pauseRoll: SirenAdRoll?,
    postRoll: SirenAdRoll?,
    midRoll: SirenAdRoll?,
    prePauseRoll: SirenAdRoll?,
    contentRoll: SirenAdRoll?,
) {
    @SerializedName("pre_roll")
    val preRoll = preRoll

    @SerializedName("pause_roll")
    val pauseRoll = pauseRoll

    @SerializedName("post_roll")
    val postRoll = postRoll

    @SerializedName("mid_roll")
    val midRoll = midRoll

    @SerializedName("pre_pause_roll")
    val prePauseRoll = prePauseRoll

    @SerializedName("content_roll")
    val contentRoll = contentRoll
}
