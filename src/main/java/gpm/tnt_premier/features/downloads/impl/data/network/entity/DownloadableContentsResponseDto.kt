/*
 * Gson model of a downloadable-contents response holding an optional map of encryption rules and
 * an optional error with code and message.
 */
package gpm.tnt_premier.features.downloads.impl.data.network.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class DownloadableContentsResponseDto(
    @SerializedName("extended_balancer")
    @Expose
    val extendedBalancers: Map<String, EncryptionRules>?,
    @SerializedName("error")
    @Expose
    val error: Error?,
) {
    /**
     * Declared non-null, so the mapper reads licenseUrl and balancerUrl without null checks.
     */
    data class EncryptionRules(
        @SerializedName("license_url")
        val licenseUrl: String,
        @SerializedName("encrypt_type")
        val encryptType: String,
        @SerializedName("balancer_url")
        val balancerUrl: String,
    )

    data class Error(
        @SerializedName("code")
        @Expose
        val code: Int?,
        @SerializedName("message")
        @Expose
        val message: String?
    )
}
