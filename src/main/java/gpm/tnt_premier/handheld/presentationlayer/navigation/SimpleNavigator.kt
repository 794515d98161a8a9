/*
 * Replaces fragments as AbstractNavigator does, except that the two download fragments are always
 * shown without a transition animation.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadedSeriesFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment

class SimpleNavigator(fragmentManager: FragmentManager, containerId: Int) : AbstractNavigator(fragmentManager, containerId) {

    override fun replace(fragment: Fragment, transition: Int, fragmentTag: String?) {
        // For these two types TRANSIT_NONE is passed whatever transition the caller gave; every
        // other fragment keeps the caller's transition, and the tag is passed on in both cases.
        if (fragment is ProfileDownloadsFragment || fragment is ProfileDownloadedSeriesFragment) {
            super.replace(fragment, FragmentTransaction.TRANSIT_NONE, fragmentTag)
        } else {
            super.replace(fragment, transition, fragmentTag)
        }
    }
}
