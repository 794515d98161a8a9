/*
 * Response wrapper that Gson fills with a result object, a total kept as a string, and a list of
 * per-channel playbill contexts.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

import me.d_2

data class PlaybillContextResponse (

    @b("result")
    var result: d_2?                           = null,

    @b("total")
    var total: String? = null,

    @b("channelPlaybillContexts")
    var channelPlaybillContexts: List<ChannelPlaybillContext>? = null
)
