/*
 * Holds a Koin feature scope linked to a parent scope for as long as this ViewModel lives in its
 * store, and closes that scope once the ViewModel is cleared.
 */
package one.premier.shared.scope

import androidx.lifecycle.ViewModel
import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@PublishedApi
internal class RetainedFeatureScopeHolderViewModel(
    koin: Koin,
    scopeId: String,
    scopeQualifier: Qualifier,
    parentScope: Scope,
    source: Any?,
) : ViewModel() {

    val scope: Scope = run {
        koin.getOrCreateLinkedFeatureScope(
            scopeId = scopeId,
            scopeQualifier = scopeQualifier,
            parentScope = parentScope,
            source = source,
        )
    }

    /**
     * Runs when the owning ViewModelStore clears; the closed check skips close() when the scope is
     * already closed.
     */
    override fun onCleared() {
        val scope = scope
        if (!scope.closed) {
            scope.close()
        }
    }
}
