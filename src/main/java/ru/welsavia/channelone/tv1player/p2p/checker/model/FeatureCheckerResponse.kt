/*
 * Wraps the "allowed_features" object. A missing object falls back to all-true defaults.
 */
package ru.welsavia.channelone.tv1player.p2p.checker.model

import com.google.gson.annotations.SerializedName

data class FeatureCheckerResponse(
    @SerializedName("allowed_features") val allowedFeatures: AllowedFeatures = AllowedFeatures()
)
