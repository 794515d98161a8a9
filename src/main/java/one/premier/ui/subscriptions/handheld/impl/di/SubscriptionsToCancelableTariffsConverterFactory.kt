package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToCancelableTariffsConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [SubscriptionsToCancelableTariffsConverter] instances.
 *
 * This factory is used by Koin to create SubscriptionsToCancelableTariffsConverter instances.
 */
internal class SubscriptionsToCancelableTariffsConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of SubscriptionsToCancelableTariffsConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of SubscriptionsToCancelableTariffsConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // The converter has no constructor arguments, so nothing is resolved from the scope. The
        // parameters are ignored, and each call yields a new instance typed as Any.
        return SubscriptionsToCancelableTariffsConverter()
    }
}
