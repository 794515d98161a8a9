/*
 * Caches one view per Fragment view lifecycle. getValue builds the view on first read, and the
 * ON_DESTROY callback resets the cache so the next view lifecycle gets a fresh instance.
 */
package tech.galvatix.player.internal.core.extension.lazy

import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that creates a view of the Fragment with [initializer] on first access
 * and forgets it when the Fragment's view lifecycle is destroyed.
 */
internal class FragmentBinder<ViewT : View>(
    private val fragment: Fragment,
    private val initializer: (Fragment) -> ViewT,
) : ReadOnlyProperty<Fragment, ViewT>, LifecycleObserver {

    /**
     * A private sentinel marks the empty cache, so a built view is never mistaken for the unset
     * state.
     */
    private var value: Any? = UninitializedValue

    init {
        // Observed with the fragment itself as owner, so each newly published view lifecycle
        // registers this binder.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            it.lifecycle.addObserver(this@FragmentBinder)
        }
    }

    @MainThread
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewT {
        if (value === UninitializedValue) {
            value = initializer(fragment)
        }
        @Suppress("UNCHECKED_CAST")
        return value as ViewT
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        value = UninitializedValue
    }

    private object UninitializedValue
}
