/*
 * Gathers the playback setup for one video from JSON: its ids and viewer, plus nested appearance
 * settings, a video balancer, live streams, captions and stat entries.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.shorts.VideoBalancer

import java.io.Serializable

/**
 * The four id fields have no defaults and must be passed when built in Kotlin; every nested object
 * or list is nullable.
 */
data class PlayOptions(
	@SerializedName("id") val id: Long,
	@SerializedName("track_id") val trackId: Long,
	@SerializedName("video_id") val videoId: String,
	@SerializedName("viewer") val viewer: Long,
	@SerializedName("appearance") val appearance: Appearance? = null,
	@SerializedName("video_balancer") val videoBalancer: VideoBalancer? = null,
	@SerializedName("live_streams") val liveStreams: LiveStreams? = null,
	@SerializedName("captions") val captionsList: List<Captions>? = null,
	@SerializedName("stat") val stats: List<VideoStat>? = null
) : Serializable
