package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Looks up a view of the fragment's created view; the caller's expected type picks T. As with
 * findViewById, a missing id gives null. Call it only once the view exists (e.g. from a lazy read
 * after onCreateView).
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> Fragment.findView(@IdRes id: Int): T = requireView().findViewById<View>(id) as T
