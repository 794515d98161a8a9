/*
 * Contract for feed and live TV URLs and feed ids, filled from profile tab bar config and wiped by
 * clear.
 */
package gpm.tnt_premier.auth

import gpm.tnt_premier.objects.account.ProfileConfigResponse

interface UrlsIdsHolder {

    var mainFeedUrl: String?
    var allVideoFeedUrl: String?
    var universalFeedUrl: String?
    var liveTvUrl: String?

    var mainFeedId: String?
    var allVideoFeedId: String?
    var universalFeedId: String?

    fun saveUrlsAndIds(crudeTabs: List<ProfileConfigResponse.Result.TabBar>?)

    fun clear()
}
