/*
 * Groups string constants used as query parameters: the picture type values and the default
 * channel path.
 */
package gpm.tnt_premier.objects

object UmaQueryParams {
    object PictureType {
        const val CARDGROUP = "card_group"
        const val CHANNEL_WEB = "channel_web"
        const val CHANNEL_SMART = "channel_smart"
        const val BANNER = "banner"
    }

    object Channels {
        const val DEFAULT_PATH_CHANNELS = "tntpremier/channel"
    }
}
