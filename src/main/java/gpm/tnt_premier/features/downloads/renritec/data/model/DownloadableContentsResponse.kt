/*
 * Gson model for the downloadable-contents reply. It holds a map from string keys to
 * EncryptionRules under "extended_balancer", or an Error with a code and message, and either may
 * be null. Each EncryptionRules entry carries a license URL, an encryption type and a balancer
 * URL.
 */
package gpm.tnt_premier.features.downloads.renritec.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadableContentsResponse(

    @Expose
    @SerializedName("extended_balancer")
    val extendedBalancers: Map<String, EncryptionRules>?,

    @Expose
    @SerializedName("error")
    val error: Error?,

) {
    data class Error(

        @Expose
        @SerializedName("code")
        val code: Int?,

        @Expose
        @SerializedName("message")
        val message: String?,
    )

    data class EncryptionRules(

        @SerializedName("license_url")
        val licenseUrl: String,

        @SerializedName("encrypt_type")
        val encryptType: String,

        @SerializedName("balancer_url")
        val balancerUrl: String,

        )
}
