/*
 * Gson-mapped, Serializable model of a TV channel from the older channel API, holding schedule,
 * stream, valvoro and product fields. Every constructor parameter has a default, so Kotlin
 * generates a no-arg constructor and JSON keys that are absent keep these defaults. The progress
 * and time-left helpers both read whatever program findCurrentProgram returns.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.time.Duration

/**
 * ChannelGroupResponse decodes ChannelV2, while ChannelListResponse still decodes into this class.
 */
@Deprecated("Используйте ChannelV2")
data class Channel(
    @SerializedName("id")
    override val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("logo_image")
    val logo: String? = null,
    @SerializedName("video_id")
    val videoId: String? = null,
    @SerializedName("current_program")
    val currentProgram: ChannelProgram? = null,
    @SerializedName("programs")
    val programs: List<ChannelProgram> = listOf(),
    @SerializedName("media_id")
    val mediaId: String? = null,
    @SerializedName("vod_id")
    val vodId: String? = null,
    @SerializedName("valvoro")
    val valvoro: Boolean = true,
    @SerializedName("valvoro_links")
    val valvoroLinks: List<ValvoroLink>? = null,
    @SerializedName("valvoro_token")
    val valvoroToken: String? = null,
    @SerializedName("products")
    val products: List<ChannelProduct>? = null,
    @SerializedName("needSubscription")
    val needSubscription: Boolean = false,
): Serializable, ChannelIdHolder {

    /**
     * Null when findCurrentProgram yields no program, otherwise that program's programProgress.
     */
    fun getProgramProgress(): Float? {
        return this.findCurrentProgram()?.programProgress
    }

    /**
     * Repeats the findCurrentProgram lookup on every call instead of caching it.
     */
    fun getProgramTimeLeft(): Duration? {
        return this.findCurrentProgram()?.programTimeLeft
    }

    companion object {
        /**
         * Java serialization rejects stored data written under a different value.
         */
        private const val serialVersionUID: Long = 2

        /**
         * Filled through String.format, e.g. 5 gives /uma-api/live_tv/channel_group/5/channels.
         */
        const val CHANNELS_PATH: String = "/uma-api/live_tv/channel_group/%d/channels"
        /**
         * Unlike CHANNELS_PATH, this template has no leading slash.
         */
        const val NEW_CHANNELS_PATH = "app/v2/live-tv/channel/group/%d"

        const val TV_CHANNELS_PATH: String = "tv-kanaly"
    }
}
