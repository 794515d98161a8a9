package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.shared.common.converters.BillingPeriodToTextConverter
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.converter.TariffDomainItemToTariffUiConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [TariffDomainItemToTariffUiConverter] instances.
 *
 * This factory is used by Koin to create TariffDomainItemToTariffUiConverter instances.
 */
internal class TariffDomainItemToTariffUiConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of TariffDomainItemToTariffUiConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of TariffDomainItemToTariffUiConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // BillingPeriodToTextConverter must be resolvable from this scope; scope.get throws if no
        // definition is found, and then nothing is built.
        val billingPeriodToTextConverter = scope.get<BillingPeriodToTextConverter>()
        // A new UI converter is created on each call, wrapping whatever instance the scope
        // resolved above.
        return TariffDomainItemToTariffUiConverter(billingPeriodToTextConverter)
    }
}
