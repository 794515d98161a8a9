/*
 * Holds the default, m3u8 and mpd balancer addresses, and any of them may be null.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName as b

internal class VideoBalancer(

    @b("default")
    val default: String?,

    @b("m3u8")
    val m3u8: String?,

    @b("mpd")
    val mpd: String?

)
