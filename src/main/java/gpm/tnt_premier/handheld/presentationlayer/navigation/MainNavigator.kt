/*
 * Passes a fragment manager and container id straight to AbstractNavigator, adding no behaviour of
 * its own.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation

import androidx.fragment.app.FragmentManager
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator

class MainNavigator(
    fragmentManager: FragmentManager,
    containerId: Int
) : AbstractNavigator(fragmentManager, containerId)
