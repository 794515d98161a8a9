/*
 * Turns three captured values and a kind selector into one single-argument callback, and each kind
 * reads those captures as different types. Kind 0 resets a view binding stored in a view's tag,
 * then hands a fragment manager to a helper. Kind 1 builds a selected/normal drawable, and kind 2
 * adds a lifecycle observer from a disposable effect. Any other kind registers a saveable-state
 * wrapper under a key. A cast throws when the captures do not fit the kind.
 */
package valvovia

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.`SaveableStateHolderImpl$SaveableStateProvider$lambda$0$1$0$$inlined$onDispose$1`
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.viewbinding.R
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleEventEffect$lambda$1$0$$inlined$onDispose$1`
import androidx.viewbinding.ViewBinding

public class ComposeCallbackDispatcher public constructor(
    private val second: Any?,
    private val first: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function1<Any?, Any> {

    /**
     * Routes drawable captures to kind 1; the primary constructor takes the function first, so the
     * colour list and function swap places here.
     */
    public constructor(first: ColorStateList?, second: Function1<*, *>?, third: Drawable?) :
            this(second, first, third, 1)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val resetView = second as Function1<ViewBinding, Any?>
                val fa = first as Fragment?
                val context = third as Context?
                val view = p1 as View
                // The binding must already be stored under this tag id; a missing tag yields null
                // and the non-null cast throws.
                val binding = view.getTag(R.id.binding_reference) as ViewBinding
                resetView(binding)
                if (view is ViewGroup) {
                    // Prefers the fragment's child manager; without a fragment it falls back to
                    // the activity's support manager, and stays null when the context is not a
                    // FragmentActivity.
                    val fm =
                        if (fa != null && fa.childFragmentManager != null)
                            fa.childFragmentManager
                        else (context as? FragmentActivity)?.supportFragmentManager
                    AndroidViewBindingKt.a(view, FragmentManagerAction(fm, 6))
                }
                return Unit
            }

            1 -> {
                val tint = first as ColorStateList?
                val setDrawable = second as Function1<Drawable, Any?>
                val selected = third as Drawable?
                val normal = p1 as Drawable?
                val drawable = StateListDrawable()
                // Order matters: StateListDrawable uses the first matching entry, and the empty
                // state set matches every state, so adding it first would hide the selected
                // drawable.
                drawable.addState(intArrayOf(android.R.attr.state_selected), selected)
                drawable.addState(intArrayOf(), normal)
                tint?.let {
                    drawable.setTintList(it)
                }
                setDrawable(drawable)
                return Unit
            }

            2 -> {
                val lifecycleOwner = second as LifecycleOwner
                val event = first as Lifecycle.Event
                val currentState = third as State<*>
                p1 as DisposableEffectScope
                val observer = LifecycleEventAction(1, event, currentState)
                lifecycleOwner.lifecycle.addObserver(observer)
                return `LifecycleEffectKt$LifecycleEventEffect$lambda$1$0$$inlined$onDispose$1`(lifecycleOwner, observer)
            }

            else -> {
                val h = second as LinkedMapHolder
                val wrapper = third as SaveableStateRegistryWrapper
                p1 as DisposableEffectScope
                val key = first
                // Each key may be provided once at a time; a second provider with the same key
                // fails before either map is touched.
                if (h.registries.contains(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }

                // Saved state for the key is dropped as the live wrapper is registered in its
                // place.
                h.savedStates.remove(key)
                h.registries.set(key, wrapper)
                return `SaveableStateHolderImpl$SaveableStateProvider$lambda$0$1$0$$inlined$onDispose$1`(h, key, wrapper)
            }
        }
    }
}
