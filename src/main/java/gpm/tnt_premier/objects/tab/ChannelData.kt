/*
 * Tab data that also holds a tab bar entry's channel id, which may be null.
 */
package gpm.tnt_premier.objects.tab

import gpm.tnt_premier.objects.account.ProfileConfigResponse

class ChannelData(
    bar: ProfileConfigResponse.Result.TabBar,
    val channelId: String?
) : TabData(bar)
