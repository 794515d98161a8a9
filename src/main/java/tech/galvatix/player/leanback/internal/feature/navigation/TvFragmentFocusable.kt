/*
 * Turns focus off and back on for a fragment's views and, recursively, for its child fragments,
 * keeping each fragment's ScreenFocusHelper in a weak-keyed map between the two calls.
 */
package tech.galvatix.player.leanback.internal.feature.navigation

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

private val focusHelpers = WeakHashMap<Fragment, ScreenFocusHelper>()

fun Fragment.disableFocus() {
    if (view != null) {
        val helper = ScreenFocusHelper().apply { previousFocus = view?.findFocus() }
        focusHelpers[this] = helper
        view?.clearFocus()
        (view as? ViewGroup)?.let { helper.setEnableView(it, false) }
    }
    childFragmentManager.fragments.forEach { childFragment ->
        childFragment.disableFocus()
    }
}

fun Fragment.enableFocus() {
    // The stored helper still holds the views disabled earlier, which a new scan would skip
    // because they are no longer focusable.
    if (view != null) {
        (focusHelpers.remove(this) ?: ScreenFocusHelper()).apply {
            (view as? ViewGroup)?.let { viewGroup ->
                setEnableView(viewGroup, true)
                focusableViews.clear()
            }

        }
    }
    childFragmentManager.fragments.forEach { childFragment ->
        childFragment.enableFocus()
    }
}
