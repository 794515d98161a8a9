/*
 * View contract the root screen implements to receive the list of bottom-bar tabs it should show.
 */
package gpm.tnt_premier.featureRoot.presenters

import com.arellomobile.mvp.MvpView
import gpm.tnt_premier.objects.tabBar.RootBottomBarItem

interface RootView: MvpView {

    fun setBottomItems(tabs: List<RootBottomBarItem>?)
}
