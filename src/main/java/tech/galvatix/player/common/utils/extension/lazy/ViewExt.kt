/*
 * Finds the child view by id on the first read and keeps that result, even null.
 */
package tech.galvatix.player.common.utils.extension.lazy

import android.view.View
import androidx.annotation.IdRes

@Suppress("unchecked_cast")
internal fun <ViewT : View> View.bindView(@IdRes idRes: Int) =
    uLazy { findViewById<ViewT>(idRes) }
