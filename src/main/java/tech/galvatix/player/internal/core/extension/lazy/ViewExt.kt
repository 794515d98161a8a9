package tech.galvatix.player.internal.core.extension.lazy

import android.view.View
import androidx.annotation.IdRes

/**
 * Return a lazy delegate to access the [View]-subclass using [viewId].
 */
@Suppress("UNCHECKED_CAST")
internal fun <ViewT : View> View.bindView(@IdRes viewId: Int): Lazy<ViewT> = uLazy {
    // Looked up once on first access and cached; a later replaced view is not seen.
    findViewById<ViewT>(viewId)
}
