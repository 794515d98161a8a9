/*
 * Callable that adds the plugin as an observer of its own lifecycle when action is 0, and removes
 * it for any other value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.segment.analytics.kotlin.android.plugins.AndroidLifecyclePlugin

class LifecycleObserverToggle(val plugin: AndroidLifecyclePlugin, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> plugin.lifecycle.addObserver(plugin)
            else -> plugin.lifecycle.removeObserver(plugin)
        }
    }
}
