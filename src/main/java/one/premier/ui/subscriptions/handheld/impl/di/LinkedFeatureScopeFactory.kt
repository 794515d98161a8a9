package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.shared.scope.buildChildFeatureScopeId
import one.premier.shared.scope.getOrCreateLinkedFeatureScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Function creating a child feature scope with qualifier [qualifier], linked to the
 * source value provided by [sourceValueGetter].
 *
 * @property qualifier the qualifier of the child feature scope
 * @property sourceValueGetter the function-based getter for the source value
 */
public class LinkedFeatureScopeFactory(
    private val qualifier: Qualifier,
    private val sourceValueGetter: (Scope) -> Any?
) : (Scope, ParametersHolder) -> Scope {

    /**
     * Invokes this method to create or retrieve the existing child scope.
     *
     * @param scope the associated scope
     * @param parametersHolder the parameters holder
     *
     * @return a non-null `Scope` instance
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Scope {
        // The child id is built from the parent scope and the qualifier, so repeated calls for the
        // same pair target the same child scope. The source value is read from the parent at call
        // time, and the parameters holder is unused.
        return scope.getKoin().getOrCreateLinkedFeatureScope(
            buildChildFeatureScopeId(scope, qualifier),
            qualifier,
            scope,
            sourceValueGetter.invoke(scope),
            null
        )
    }
}
