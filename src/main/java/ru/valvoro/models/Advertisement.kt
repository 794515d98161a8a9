/*
 * Gson target for the advertisement section, where each roll kind is read from its snake_case JSON
 * key.
 */
package ru.valvoro.models

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its Roll null, and HssAdModel turns that into an empty
 * description.
 */
class Advertisement (
    @SerializedName("pre_roll")
    var preRoll : Roll? = null,
    @SerializedName("pause_roll")
    var pauseRoll : Roll? = null,
    @SerializedName("post_roll")
    var postRoll : Roll? = null,
    @SerializedName("mid_roll")
    var midRoll : Roll? = null,
    @SerializedName("pre_pause_roll")
    var prePauseRoll : Roll? = null,
    @SerializedName("content_roll")
    var contentRoll : Roll? = null,
)
