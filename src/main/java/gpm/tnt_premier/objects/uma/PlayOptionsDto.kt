/*
 * Holds playback options for one video as parsed by Gson, and derives the stream address: live
 * playback uses the first HLS url, on-demand uses the balancer's default.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.shorts.VideoBalancer
import java.io.Serializable

data class PlayOptionsDto(
    @SerializedName("track_id")
    val trackId: Long,
    @SerializedName("video_id")
    val videoId: String,
    @SerializedName("viewer")
    val viewer: Long,
    @SerializedName("referer")
    val referer: String,
    @SerializedName("appearance")
    val appearanceDto: AppearanceDto? = null,
    @SerializedName("video_balancer")
    val videoBalancer: VideoBalancer? = null,
    @SerializedName("live_streams")
    val liveStreams: LiveStreams? = null,
    @SerializedName("captions")
    val captionsList: List<Captions>? = null,
    @SerializedName("stat")
    val stats: List<VideoStat>? = null,
    @SerializedName("advert")
    val advert: List<AdvertDto>? = null,
    @SerializedName("view_id")
    val viewId: String? = null
) : Serializable
{
    // Null when liveStreams or hls is missing, or hls is empty, since firstOrNull then yields
    // null.
    val liveBalancer: String?
        get() = liveStreams?.hls?.firstOrNull()?.url

    val vodBalancer: String?
        get() = videoBalancer?.default

    // True only when hls exists with at least one entry; a null liveStreams or an empty list gives
    // false.
    val isLiveStream: Boolean
        get() = !liveStreams?.hls.isNullOrEmpty()
}
