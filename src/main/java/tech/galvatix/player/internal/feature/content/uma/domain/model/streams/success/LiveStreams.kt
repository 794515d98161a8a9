/*
 * Models the live_streams JSON object, keeping HDS entries untyped and HLS entries as Hls objects.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success

import com.google.gson.annotations.SerializedName

internal class LiveStreams(
    @SerializedName("hds") val hds: Array<Any>,
    @SerializedName("hls") val hlsArray: Array<Hls>,
)
