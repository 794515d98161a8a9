/*
 * Wraps a lookup by id in the fragment's current root view in a FragmentBinder; the result is null
 * when there is no view or no match.
 */
package tech.galvatix.player.common.utils.extension.lazy

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

@Suppress("unchecked_cast")
internal fun <ViewT : View> Fragment.bindView(@IdRes idRes: Int): ReadOnlyProperty<Fragment, ViewT?> =
    FragmentBinder<ViewT>(this) {
        it.view?.findViewById(idRes)
    }
