/*
 * Turns AppBarLayout scrolling on and off for the given views. Each view's scroll flags are
 * captured once at construction. Disabling writes 0 flags and enabling restores the captured ones.
 * Reassigning layoutParams makes the view take up the change.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlin.Pair

class AppBarBehaviourController(
    vararg views: View,
) {

    /**
     * Views whose params are not AppBarLayout.LayoutParams are stored with 0, and the setter skips
     * them.
     */
    private val viewScrollFlags = views.map { view ->
        view to ((view.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags ?: 0)
    } as ArrayList<Pair<View, Int>>

    var isBehaviourEnabled = true
        set(value) {
            field = value
            viewScrollFlags.forEach { (view, scrollFlags) ->
                if (value) {
                    (view.layoutParams as? AppBarLayout.LayoutParams)?.let {
                        it.scrollFlags = scrollFlags
                        // Setting layoutParams again is what makes the view request a new layout
                        // with the new flags.
                        view.layoutParams = it
                    }
                } else {
                    (view.layoutParams as? AppBarLayout.LayoutParams)?.let {
                        it.scrollFlags = 0
                        view.layoutParams = it
                    }
                }
            }
        }
}
