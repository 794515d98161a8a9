package one.premier.ui.subscriptions.handheld.impl.di

import org.koin.core.scope.Scope

/**
 * Getter function returning the source value of a scope.
 */
public object ScopeSourceValueGetter : (Scope) -> Any? {

    /**
     * Invokes this method to retrieve the scope's source value.
     *
     * @param scope the associated scope
     * @return the scope's source value, or null if it has none
     */
    override fun invoke(scope: Scope): Any? = scope.sourceValue
}
