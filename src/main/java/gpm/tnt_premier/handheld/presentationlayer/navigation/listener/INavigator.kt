/*
 * Navigation contract: select a tab, arguments optional, or open a profile screen.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation.listener

import gpm.tnt_premier.objects.tab.TabArgs

interface INavigator {
    fun selectTab(tabTargetId: Int, args: TabArgs? = null)
    fun openProfileScreen(profileScreenId: String)
}
