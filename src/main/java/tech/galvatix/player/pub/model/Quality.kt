package tech.galvatix.player.pub.model

/**
 * Video quality option.
 */
interface Quality {

    companion object {

        /**
         * The bitrate used by adaptive quality, which has no single fixed bitrate.
         */
        const val ADAPTIVE_BITRATE_DEFAULT_VALUE = -1
    }

    /**
     * Video quality type. Use `QualityType` constants as sample values.
     */
    val type: Int

    /**
     * Video quality bitrate. For adaptive bitrate quality value must be -1 (see [ADAPTIVE_BITRATE_DEFAULT_VALUE])
     */
    val bitrate: Int
}
