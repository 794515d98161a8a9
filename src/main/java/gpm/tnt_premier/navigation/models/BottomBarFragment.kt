/*
 * Interface for bottom-bar screens: selection defaults to doing nothing, but each implementer must
 * give the recreate answer.
 */
package gpm.tnt_premier.navigation.models

interface BottomBarFragment {
    fun onBottomScreenSelected() = Unit
    fun onBottomScreenRecreate(): Boolean
}
