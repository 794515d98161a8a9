/*
 * Unregisters the saved state provider under key from registry when invoked, but only if
 * cleanupNeeded was true at construction.
 */
package valvovia

import androidx.savedstate.SavedStateRegistry
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class UnregisterSavedStateLambda(
    @JvmField val cleanupNeeded: Boolean,
    @JvmField val registry: SavedStateRegistry,
    @JvmField val key: String
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (cleanupNeeded) {
            registry.unregisterSavedStateProvider(key)
        }
    }
}
