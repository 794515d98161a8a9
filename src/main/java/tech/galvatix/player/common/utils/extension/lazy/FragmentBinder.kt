/*
 * Caches a view looked up from a fragment until that fragment's view is destroyed. The init block
 * registers this binder on each new view lifecycle the fragment publishes, so that lifecycle's
 * ON_DESTROY resets the cache. getValue runs the initializer only while the cache is EMPTY, so a
 * null result is cached and returned until the next reset.
 */
package tech.galvatix.player.common.utils.extension.lazy

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentBinder<out ViewT : View?>(
    fragment: Fragment,
    private val initializer: (Fragment) -> ViewT?
) : ReadOnlyProperty<Fragment, ViewT?>, LifecycleObserver {

    /**
     * EMPTY rather than null marks an unfilled cache, so that null can itself be a cached result.
     */
    private var viewValue: Any? = EMPTY

    private val fragment: Fragment = fragment

    init {
        // Reset the cached view together with the fragment's view lifecycle
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner?.lifecycle?.addObserver(this@FragmentBinder)
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewT? {
        if (viewValue === EMPTY) {
            val initialValue = initializer(fragment)
            viewValue = initialValue
        }

        @Suppress("UNCHECKED_CAST")
        return viewValue as ViewT?
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        viewValue = EMPTY
    }

    private object EMPTY
}
