package one.premier.ui.subscriptions.handheld.impl.di

import org.koin.core.scope.Scope

/**
 * Closing action for an arbitrary scope.
 */
public object ScopeCloser : (Scope?) -> Unit {

    /**
     * Invokes this method to close the specified scope.
     *
     * If the scope was not closed before, it triggers the closing operation.
     *
     * @param scope the scope to be closed
     */
    override fun invoke(scope: Scope?) = if (scope != null && !scope.closed) scope.close() else Unit
}
