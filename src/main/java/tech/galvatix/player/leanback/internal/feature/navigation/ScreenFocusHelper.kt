/*
 * Collects the focusable views under a view group and switches all of them on or off together. It
 * keeps the list, so views it made unfocusable can still be switched back on later.
 */
package tech.galvatix.player.leanback.internal.feature.navigation

import android.view.View
import android.view.ViewGroup

internal class ScreenFocusHelper {
    val focusableViews = mutableListOf<View>()
    var previousFocus: View? = null

    private fun collectFocusableViews(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child.isFocusable) {
                if (!focusableViews.contains(child)) {
                    focusableViews.add(child)
                }
            }
            // Nested groups are searched whether or not they are focusable themselves.
            if (child is ViewGroup) {
                collectFocusableViews(child)
            }
        }
    }

     fun setEnableView(viewGroup: ViewGroup, enable: Boolean) {
        collectFocusableViews(viewGroup)
        for (view in focusableViews) {
            view.isEnabled = enable
            view.isFocusable = enable
        }
    }
}
