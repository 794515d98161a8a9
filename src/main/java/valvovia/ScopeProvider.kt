/*
 * Supplies a Koin scope for a component: kind 0 always creates a new one, and any other kind
 * reuses the existing scope, creating one only when none exists.
 */
package valvovia

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.component.getScopeOrNull

class ScopeProvider(private val component: KoinScopeComponent, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return if (this.kind != 0) {
            val scope = component.getScopeOrNull()
            scope ?: component.createScope()
        } else {
            component.createScope()
        }
    }
}
