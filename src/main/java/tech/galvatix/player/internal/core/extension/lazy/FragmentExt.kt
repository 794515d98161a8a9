package tech.galvatix.player.internal.core.extension.lazy

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Return a property delegate for access to a resource view.
 *
 * Note: access is via the root view of the fragment, so the view is found only while
 * the fragment has a root view.
 */
@Suppress("UNCHECKED_CAST")
internal fun <ViewT : View> Fragment.bindView(@IdRes viewId: Int): ReadOnlyProperty<Fragment, ViewT> =
    FragmentBinder<ViewT>(this) { fragment ->
        fragment.view?.findViewById<ViewT>(viewId) as ViewT
    }
