/*
 * Kotlin declares these as non-null, but Gson bypasses the constructor, so an absent key still
 * leaves null.
 */
package tech.galvatix.player.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName

class EncryptionRules(
    @SerializedName("license_url") val licenseUrl: String,
    @SerializedName("encrypt_type") val encryptType: String,
    @SerializedName("stream_type") val streamType: String,
    @SerializedName("balancer_url") val balancerUrl: String,
)
