/*
 * Tab data that also holds a mutable tab and sub-tab id, which clear() resets to null together.
 */
package one.premier.features.apptabs.presentationlayer.objects.tab

import gpm.tnt_premier.objects.tab.TabData
import gpm.tnt_premier.objects.account.ProfileConfigResponse

class AllVideoData(
    bar: ProfileConfigResponse.Result.TabBar,
    var tabId: String?,
    var subTabId: String?
): TabData(bar) {

    fun clear() {
        tabId = null
        subTabId = null
    }
}
