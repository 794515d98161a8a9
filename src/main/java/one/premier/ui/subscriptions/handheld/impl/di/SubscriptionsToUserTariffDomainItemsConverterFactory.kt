package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToUserTariffDomainItemsConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [SubscriptionsToUserTariffDomainItemsConverter] instances.
 *
 * This factory is used by Koin to create SubscriptionsToUserTariffDomainItemsConverter instances.
 */
internal class SubscriptionsToUserTariffDomainItemsConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of SubscriptionsToUserTariffDomainItemsConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of SubscriptionsToUserTariffDomainItemsConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // This builds a new converter per call with a no-argument constructor. The scope and
        // parameters are never read. The declared Any result means the caller supplies the cast.
        return SubscriptionsToUserTariffDomainItemsConverter()
    }
}
