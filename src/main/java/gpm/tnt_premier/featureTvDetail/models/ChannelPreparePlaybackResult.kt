package gpm.tnt_premier.featureTvDetail.models

/**
 * Data needed to start a channel's stream. Every field defaults to an empty string.
 */
data class ChannelPreparePlaybackResult(
	val channelId: String = "",
	val mediaId: String = "",
	val productId: String = "",
	val playUrl: String = "",
	val cookie: String = "",
)
