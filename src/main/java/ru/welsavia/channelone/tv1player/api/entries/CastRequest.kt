/*
 * Gson-serialised request for the chromecast api v2 Request interface, carrying an action and a
 * receiver config URL.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName
import com.thirdegg.chromecast.api.v2.Request

class CastRequest(
    @SerializedName("action") val action: String,
    @SerializedName("receiver_config_url") val receiverConfigUrl: String
) : Request {

    /**
     * Holds the value from the last setRequestId call and stays null before the first one.
     */
    private var id: Long? = null

    override fun setRequestId(requestId: Long) {
        id = requestId
    }

    override fun getRequestId(): Long? {
        return id
    }
}
