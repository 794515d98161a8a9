package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.shared.common.converters.BillingPeriodToTextConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [BillingPeriodToTextConverter] instances.
 *
 * This factory is used by Koin to create BillingPeriodToTextConverter instances.
 */
internal class BillingPeriodToTextConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of BillingPeriodToTextConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of BillingPeriodToTextConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Each invocation returns a new converter built without arguments. The scope and
        // parameters are not used, and the Any result must be cast by the caller.
        return BillingPeriodToTextConverter()
    }
}
