/*
 * Holds one channel's details as Gson reads them: each property takes the JSON key named in its b
 * annotation, and a key missing from the input leaves that property null.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

data class ChannelDetail(
    @b("channelNO")
    var channelNO: String? = null,

    @b("contentType")
    var contentType: String? = null,

    @b("ID")
    var ID: String? = null,

    @b("isLocked")
    var isLocked: String? = null,

    @b("name")
    var name: String? = null,

    @b("physicalChannels")
    var physicalChannels: List<PhysicalChannel?>? = null,

    @b("picture")
    var picture: Picture? = null,

    @b("rating")
    var rating: Rating? = null
)
