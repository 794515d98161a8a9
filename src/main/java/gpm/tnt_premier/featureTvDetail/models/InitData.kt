package gpm.tnt_premier.featureTvDetail.models

import java.io.Serializable

/**
 * Starting data for the TV detail screen. It is Serializable, and only channelId can never be
 * null.
 */
data class InitData(
	val channelId: String,
	val channelName: String?,
	val umaLiveVideoId: String?,
	val type: String?,
) : Serializable
