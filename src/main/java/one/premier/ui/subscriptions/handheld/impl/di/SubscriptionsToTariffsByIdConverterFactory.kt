package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToTariffsByIdConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [SubscriptionsToTariffsByIdConverter] instances.
 *
 * This factory is used by Koin to create SubscriptionsToTariffsByIdConverter instances.
 */
internal class SubscriptionsToTariffsByIdConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of SubscriptionsToTariffsByIdConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of SubscriptionsToTariffsByIdConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Every call constructs a new converter, and the scope and parameters stay unused. The
        // result is declared as Any, so a cast is needed at the use site.
        return SubscriptionsToTariffsByIdConverter()
    }
}
