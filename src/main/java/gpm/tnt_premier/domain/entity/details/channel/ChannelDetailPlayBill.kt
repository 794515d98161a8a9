/*
 * Holds the same eight Gson-mapped channel fields as ChannelDetail, in another order, as the
 * separate type that ChannelPlaybill keeps in its channelDetail.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

/**
 * Because every property has a null default, Kotlin also generates a no-argument constructor for
 * this class.
 */
data class ChannelDetailPlayBill(
    @b("rating")
    var rating: Rating? = null,

    @b("contentType")
    var contentType: String? = null,

    @b("ID")
    var ID: String? = null,

    @b("isLocked")
    var isLocked: String? = null,

    @b("physicalChannels")
    var physicalChannels: List<PhysicalChannel?>? = null,

    @b("channelNO")
    var channelNO: String? = null,

    @b("picture")
    var picture: Picture? = null,

    @b("name")
    var name: String? = null
)
