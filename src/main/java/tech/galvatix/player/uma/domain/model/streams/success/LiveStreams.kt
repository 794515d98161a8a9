package tech.galvatix.player.uma.domain.model.streams.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.galvatix.player.uma.domain.model.option.success.Hls

/**
 * Model to represent object in json.
 * "live_streams": {
 *       "hls": [
 *           {
 *             "url": "<m3u8 url>"
 *             "isPrimary": true
 *           }
 *       ],
 *       "hds": []
 *     }
 */
class LiveStreams(
    @Expose
    @SerializedName("hds")
    val hds: Array<Any>?,

    @Expose
    @SerializedName("hls")
    val hlsArray: Array<Hls>?
)
