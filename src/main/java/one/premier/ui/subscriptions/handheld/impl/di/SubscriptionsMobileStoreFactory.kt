/*
 * Koin factory function that returns a new SubscriptionsMobileStore on every call; the module
 * casts the Any result back.
 */
package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionsMobileStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SubscriptionsMobileStoreFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return SubscriptionsMobileStore()
    }
}
