/*
 * Wraps an action and a receiver config URL, both serialized by Gson under snake_case keys.
 * getRequestId returns null until setRequestId stores an id.
 */
package ru.welsavia.channelone.tv1player.cast

import com.google.gson.annotations.SerializedName
import com.thirdegg.chromecast.api.v2.Request

class CastRequest(
    @field:SerializedName("action")
    val action: String,
    @field:SerializedName("receiver_config_url")
    val receiverConfigUrl: String
) : Request {

    private var requestId: Long? = null

    override fun getRequestId() = requestId

    override fun setRequestId(requestId: Long) {
        this.requestId = requestId
    }
}
