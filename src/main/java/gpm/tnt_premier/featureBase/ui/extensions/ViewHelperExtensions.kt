package gpm.tnt_premier.featureBase.ui.extensions

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar

/**
 * Puts [fragment] into the container [containerId] of this fragment's view.
 */
fun Fragment.replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
    childFragmentManager
        .beginTransaction()
        .replace(containerId, fragment)
        .commit()
}

/**
 * Puts [fragment] into [container], a view of this fragment.
 */
fun Fragment.replaceFragment(container: View, fragment: Fragment) = replaceFragment(container.id, fragment)

/**
 * Calls [action] with the new text after every change.
 */
fun TextView.afterTextChanged(action: (String) -> Unit) {
    doAfterTextChanged { action(it?.toString().orEmpty()) }
}

/**
 * The current text as a String, empty when there is none.
 */
fun TextView.getTextString(): String = text?.toString().orEmpty()

/**
 * Shows the view, or hides it with GONE.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Stops the item animator from animating item changes.
 */
fun RecyclerView.disableChangeAnimations() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/**
 * Shows [message] in a short snackbar anchored to this view.
 */
fun View.snack(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}
