package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.impl.domain.converter.LongOfferTariffToProductTypeConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [LongOfferTariffToProductTypeConverter] instances.
 *
 * This factory is used by Koin to create LongOfferTariffToProductTypeConverter instances.
 */
internal class LongOfferTariffToProductTypeConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of LongOfferTariffToProductTypeConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of LongOfferTariffToProductTypeConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // A new instance is created per invocation, with no reads from the scope or the
        // parameters. The caller must cast the Any result to the converter type.
        return LongOfferTariffToProductTypeConverter()
    }
}
