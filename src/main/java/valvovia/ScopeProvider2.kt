package valvovia

import android.content.ComponentCallbacks

import org.koin.android.scope.createScope
import org.koin.android.scope.getScopeOrNull
import org.koin.core.scope.Scope

/**
 * Supplies the Koin scope of [callbacks]. Mode 0 reuses an existing scope when there is one,
 * any other mode always creates a new scope.
 */
class ScopeProvider2(val callbacks: ComponentCallbacks, val mode: Int) : () -> Scope {

    /**
     * Every call reruns the lookup, so a mode other than 0 returns a fresh scope each time.
     */
    override fun invoke(): Scope = when (mode) {
        0 -> callbacks.getScopeOrNull() ?: callbacks.createScope()
        else -> callbacks.createScope()
    }
}
