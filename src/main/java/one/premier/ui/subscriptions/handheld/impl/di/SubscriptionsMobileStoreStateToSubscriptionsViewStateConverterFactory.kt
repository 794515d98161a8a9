package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.shared.common.converters.MarkdownToHtmlConverter
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.converter.TariffDomainItemToTariffUiConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter] instances.
 *
 * This factory is used by Koin to create SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter instances.
 */
internal class SubscriptionsMobileStoreStateToSubscriptionsViewStateConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Both dependencies come from the same scope and must be defined there. If either is
        // missing, scope.get throws before the view state converter is constructed.
        val tariffDomainItemToTariffUiConverter = scope.get<TariffDomainItemToTariffUiConverter>()
        val markdownToHtmlConverter = scope.get<MarkdownToHtmlConverter>()
        // The arguments are passed positionally: the tariff UI converter first, then the markdown
        // converter. A new instance is returned on every call, typed as Any.
        return SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter(tariffDomainItemToTariffUiConverter, markdownToHtmlConverter)
    }
}
