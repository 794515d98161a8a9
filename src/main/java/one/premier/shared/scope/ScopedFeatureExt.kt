/*
 * Registers, inside a scope definition, a child feature scope under scopeQualifier and an Api
 * resolved from that child. The child scope is built on first request, linked to the declaring
 * scope, and closed when the declaring scope releases it.
 */
package one.premier.shared.scope

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL
import org.koin.dsl.onClose

inline fun <reified Api : Any> ScopeDSL.scopedFeature(
    scopeQualifier: Qualifier = TypeQualifier(Api::class),
    noinline source: Scope.() -> Any? = { sourceValue },
) {
    scoped<Scope>(scopeQualifier) {
        getKoin().getOrCreateLinkedFeatureScope(
            scopeId = buildChildFeatureScopeId(this, scopeQualifier),
            scopeQualifier = scopeQualifier,
            parentScope = this,
            source = source(this),
            scopeArchetype = null,
        )
    }
        .onClose { scope ->
            if (scope != null && !scope.closed) {
                // The closed check stops a second close of a scope that was already closed
                // elsewhere.
                scope.close()
            }
        }

    scoped<Api> {
        // Fetching the Scope here creates the child scope on first access.
        val featureScope = get<Scope>(qualifier = scopeQualifier)
        // Api resolves inside the child scope, which can fall back to its linked parent.
        featureScope.get()
    }
}
