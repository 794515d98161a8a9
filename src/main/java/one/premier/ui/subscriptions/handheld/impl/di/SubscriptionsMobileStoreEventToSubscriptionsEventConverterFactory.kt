package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsMobileStoreEventToSubscriptionsEventConverter
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.converter.TariffDomainItemToTariffUiConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [SubscriptionsMobileStoreEventToSubscriptionsEventConverter] instances.
 *
 * This factory is used by Koin to create SubscriptionsMobileStoreEventToSubscriptionsEventConverter instances.
 */
internal class SubscriptionsMobileStoreEventToSubscriptionsEventConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of SubscriptionsMobileStoreEventToSubscriptionsEventConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of SubscriptionsMobileStoreEventToSubscriptionsEventConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // The tariff UI converter must be resolvable from this scope. Otherwise scope.get throws
        // and no event converter is created.
        val tariffDomainItemToTariffUiConverter = scope.get<TariffDomainItemToTariffUiConverter>()
        // A new event converter is returned per call. The parameters holder is not read, and the
        // declared result type is Any.
        return SubscriptionsMobileStoreEventToSubscriptionsEventConverter(tariffDomainItemToTariffUiConverter)
    }
}
