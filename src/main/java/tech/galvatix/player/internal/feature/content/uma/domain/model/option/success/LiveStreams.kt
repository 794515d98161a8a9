/*
 * Groups the hds and hls stream lists, and either list may be null.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName as b

internal class LiveStreams {
    @b("hds")
    var hds: List<Hd>? = null

    /**
     * The Kotlin name hlsArray differs from its JSON key, hls.
     */
    @b("hls")
    var hlsArray: List<Hls>? = null
}
