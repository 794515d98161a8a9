package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToSubscriptionProductsConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [SubscriptionsToSubscriptionProductsConverter] instances.
 *
 * This factory is used by Koin to create SubscriptionsToSubscriptionProductsConverter instances.
 */
internal class SubscriptionsToSubscriptionProductsConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of SubscriptionsToSubscriptionProductsConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of SubscriptionsToSubscriptionProductsConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // The result is typed Any, so callers must cast it to the converter type. Each call yields
        // a separate instance, and the scope and parameters holder are ignored.
        return SubscriptionsToSubscriptionProductsConverter()
    }
}
