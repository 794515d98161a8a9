package tech.galvatix.player.uma.model

/**
 * Types of DRM-protected content.
 */
public object DrmContentType {
    /**
     * Widevine encrypted MPEG DASH-stream.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public const val WIDEVINE_DASH: String = "widevine_dash"

    /**
     * PlayReady encrypted MPEG DASH-stream.
     */
    public const val PLAYREADY_DASH: String = "playready_dash"

    /**
     * AES encrypted HLS-stream.
     */
    public const val AES_HLS: String = "aes_hls"
}
