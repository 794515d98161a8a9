/*
 * Tab data for a video tab that keeps a tab id and a sub-tab id. Both ids can change and may be
 * null.
 */
package gpm.tnt_premier.objects.video

import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.tab.TabData

class AllVideoData(
    bar: ProfileConfigResponse.Result.TabBar,
    tabId: String?,
    subTabId: String?
) : TabData(bar) {
    var tabId: String? = tabId
    var subTabId: String? = subTabId

    /**
     * Sets both ids to null and leaves the tab bar entry unchanged.
     */
    fun clear() {
        tabId = null
        subTabId = null
    }
}
