/*
 * Maps remoteType strings onto encryption cases.
 */
package gpm.tnt_premier.features.downloads.renritec.domain.model

public enum class EncryptType(
    internal val remoteType: String
) {
    AES_HLS(remoteType = "aes_hls"),
    WIDEVINE_DASH(remoteType = "widevine_dash"),
    UNKNOWN(remoteType = "");

    internal companion object {
        fun fromRemoteType(remoteType: String?): EncryptType {
            // A null or unmatched string, such as "widevine", falls back to UNKNOWN instead of
            // throwing.
            return entries.find { it.remoteType == remoteType } ?: UNKNOWN
        }
    }
}
