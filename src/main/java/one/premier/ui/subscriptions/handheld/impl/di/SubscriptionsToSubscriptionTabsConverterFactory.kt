package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToSubscriptionTabsConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [SubscriptionsToSubscriptionTabsConverter] instances.
 *
 * This factory is used by Koin to create SubscriptionsToSubscriptionTabsConverter instances.
 */
internal class SubscriptionsToSubscriptionTabsConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of SubscriptionsToSubscriptionTabsConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of SubscriptionsToSubscriptionTabsConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // A fresh converter is returned on each invocation. Nothing is taken from the scope or the
        // parameters holder. The Any result requires a cast by the caller.
        return SubscriptionsToSubscriptionTabsConverter()
    }
}
