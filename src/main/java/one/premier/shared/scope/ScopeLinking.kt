/*
 * Builds feature scope ids and gets or creates the Koin scope for an id, then links it to a given
 * parent scope instead of the root scope. buildChildFeatureScopeId never passes a requested id, so
 * each call yields a new id and thus a new scope. A call with an id that is already registered
 * reuses that scope, refreshing its source and links.
 */
package one.premier.shared.scope

import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools
import org.koin.mp.generateId
import org.koin.viewmodel.scope.ViewModelScopeArchetype

@PublishedApi
internal fun buildChildFeatureScopeId(
    parentScope: Scope,
    scopeQualifier: Qualifier,
): String = buildFeatureScopeId(
    parentScopeId = parentScope.id,
    scopeQualifier = scopeQualifier,
    requestedScopeId = null,
)

@PublishedApi
internal fun buildFeatureScopeId(
    parentScopeId: String,
    scopeQualifier: Qualifier,
    requestedScopeId: String?,
): String {
    // Example: parent id "root", qualifier value "Api" and requested id "x" give "root:Api:x".
    val uniqueScopeId = requestedScopeId ?: KoinPlatformTools.generateId()
    return "$parentScopeId:${scopeQualifier.value}:$uniqueScopeId"
}

@PublishedApi
internal fun Koin.getOrCreateLinkedFeatureScope(
    scopeId: String,
    scopeQualifier: Qualifier,
    parentScope: Scope,
    source: Any? = parentScope.sourceValue,
    scopeArchetype: TypeQualifier? = ViewModelScopeArchetype,
): Scope {
    // The qualifier and archetype only take effect when the scope is created, and a reused scope
    // keeps its own.
    val scope = getScopeOrNull(scopeId) ?: createScope(scopeId, scopeQualifier, source, scopeArchetype)

    // A null source leaves an existing source value in place.
    if (source != null) {
        scope.sourceValue = source
    }

    scope.relinkToSingleParent(rootScope = rootAppScope(), parentScope = parentScope)
    return scope
}

internal fun Scope.relinkToSingleParent(rootScope: Scope, parentScope: Scope) {
    // Only the root link is removed and any other links stay; both membership checks make repeated
    // calls add no duplicate link.
    if (rootScope.id in getLinkedScopeIds()) {
        unlink(rootScope)
    }
    if (parentScope.id !in getLinkedScopeIds()) {
        linkTo(parentScope)
    }
}

internal fun Koin.rootAppScope(): Scope = scopeRegistry.rootScope
