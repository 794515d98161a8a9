package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionProductToSubscriptionDescriptionDomainConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [SubscriptionProductToSubscriptionDescriptionDomainConverter] instances.
 *
 * This factory is used by Koin to create SubscriptionProductToSubscriptionDescriptionDomainConverter instances.
 */
internal class SubscriptionProductToSubscriptionDescriptionDomainConverterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Creates a new instance of SubscriptionProductToSubscriptionDescriptionDomainConverter.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters holder.
     * @return A new instance of SubscriptionProductToSubscriptionDescriptionDomainConverter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // The declared result is Any, so code invoking this function directly must cast it. Every
        // invocation builds a new converter. Neither the scope nor the parameters are consulted,
        // so there is nothing that can fail to resolve.
        return SubscriptionProductToSubscriptionDescriptionDomainConverter()
    }
}
