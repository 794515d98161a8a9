package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.impl.domain.converter.ProductTariffV2ToCustomBillingParamsConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [ProductTariffV2ToCustomBillingParamsConverter] instances.
 *
 * This factory is used by Koin to create ProductTariffV2ToCustomBillingParamsConverter instances.
 */
internal class ProductTariffV2ToCustomBillingParamsConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of ProductTariffV2ToCustomBillingParamsConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of ProductTariffV2ToCustomBillingParamsConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // The constructor takes no arguments, so this cannot fail on a missing definition. Each
        // call creates a distinct instance, and callers must cast the Any result.
        return ProductTariffV2ToCustomBillingParamsConverter()
    }
}
