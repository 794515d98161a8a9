/*
 * Supplies bottom-navigation values for MainFragment by kind. Kind 0 builds a new
 * BottomNavigationListenerImpl from the fragment's activity and appNavigator, and kind 1 returns
 * the fragment's current listener. Any other kind tells that listener that the root fragment was
 * opened.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.MainFragment
import gpm.tnt_premier.handheld.presentationlayer.navigation.listener.BottomNavigationListenerImpl

internal class MainFragmentSupplier(
    @JvmField val fragment: MainFragment,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> BottomNavigationListenerImpl(fragment.requireActivity(), fragment.appNavigator)
            1 -> fragment.bottomNavigationListener.value as BottomNavigationListenerImpl
            else -> (fragment.bottomNavigationListener.value as BottomNavigationListenerImpl).onRootFragmentOpened()
        }
    }
}
