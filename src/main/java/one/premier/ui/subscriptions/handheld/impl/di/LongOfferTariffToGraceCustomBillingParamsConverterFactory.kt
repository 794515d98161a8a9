package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.impl.domain.converter.LongOfferTariffToGraceCustomBillingParamsConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [LongOfferTariffToGraceCustomBillingParamsConverter] instances.
 *
 * This factory is used by Koin to create LongOfferTariffToGraceCustomBillingParamsConverter instances.
 */
internal class LongOfferTariffToGraceCustomBillingParamsConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of LongOfferTariffToGraceCustomBillingParamsConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of LongOfferTariffToGraceCustomBillingParamsConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // This returns a new converter every time without reading the scope or the parameters.
        // Because the declared type is Any, whoever invokes this directly has to cast the result.
        return LongOfferTariffToGraceCustomBillingParamsConverter()
    }
}
