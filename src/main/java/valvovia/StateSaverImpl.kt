/*
 * Saved-state provider whose kind picks how value is saved: 0 returns a NavHostController's own
 * state, 1 stores a NavHostFragment's graphId, and any other kind flattens a SavedStateHandleImpl
 * into a Bundle. A value of the wrong type for its kind throws at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.internal.SavedStateHandleImpl
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import kotlinx.coroutines.flow.MutableStateFlow

class StateSaverImpl(
    val value: Any?,
    val kind: Int
) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        return when (kind) {
            0 -> {
                val controller = value as NavHostController
                // A null controller state becomes Bundle.EMPTY.
                controller.saveState() ?: Bundle.EMPTY
            }

            1 -> {
                val fragment = value as NavHostFragment
                // A graphId of 0 is not written, which gives an empty bundle.
                if (fragment.graphId != 0) {
                    bundleOf("android-support-nav:fragment:graphId" to fragment.graphId)
                } else {
                    Bundle.EMPTY
                }
            }

            else -> {
                val handle = value as SavedStateHandleImpl
                // Before a is read, each flow's current value from d and each provider's Bundle
                // from b are written through set, iterating over toMap copies.
                for ((key, flow) in handle.d.toMap()) {
                    handle.set(key as String, (flow as MutableStateFlow<*>).value)
                }
                for ((key, provider) in handle.b.toMap()) {
                    handle.set(key as String, (provider as SavedStateRegistry.SavedStateProvider).saveState())
                }
                val regularState = handle.a
                val pairs = if (regularState.isEmpty()) {
                    arrayOf<Pair<String, Any?>>()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(regularState.size)
                    for ((key, entryValue) in regularState) {
                        // Every key in a must be a String, or this cast throws.
                        list.add((key as String) to entryValue)
                    }
                    list.toTypedArray()
                }
                bundleOf(*pairs)
            }
        }
    }
}
