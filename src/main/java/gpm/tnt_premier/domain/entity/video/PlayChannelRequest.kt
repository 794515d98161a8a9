/*
 * Body of a channel play request: callers must give the channel and media IDs, while businessType
 * and checkLock take defaults.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class PlayChannelRequest(
    @b("businessType")
    val businessType: String = "BTV",

    @b("channelID")
    val channelId: String,

    @b("checkLock")
    val checkLock: CheckLockChannel = CheckLockChannel(),

    @b("mediaID")
    val mediaId: String
)
