/*
 * A tab exposing its data and scroll-up; update is a no-op unless overridden.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation

import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.tab.TabData

interface ITab {
    fun tab(): TabData?
    fun scrollUp()
    fun update(tab: ProfileConfigResponse.Result.TabBar) {
    }
}
