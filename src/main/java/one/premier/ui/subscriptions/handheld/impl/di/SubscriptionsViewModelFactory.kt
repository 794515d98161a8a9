package one.premier.ui.subscriptions.handheld.impl.di

import androidx.lifecycle.ViewModel
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsMobileStoreEventToSubscriptionsEventConverter
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [SubscriptionsViewModel] instances.
 *
 * This factory is used by Koin to create SubscriptionsViewModel instances.
 */
internal class SubscriptionsViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * Creates a new instance of SubscriptionsViewModel.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of SubscriptionsViewModel.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubscriptionsViewModel {
        // All three dependencies are resolved from the given scope before construction. If any one
        // is missing, scope.get throws and no view model is created.
        val subscriptionMobileController = scope.get<SubscriptionMobileController>()
        val subscriptionsMobileStateConverter = scope.get<SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter>()
        val subscriptionsMobileEventConverter = scope.get<SubscriptionsMobileStoreEventToSubscriptionsEventConverter>()

        // The constructor receives the controller, the state converter and the event converter in
        // that order. The parameters holder is never consulted, and each call creates a new view
        // model.
        return SubscriptionsViewModel(
            subscriptionMobileController,
            subscriptionsMobileStateConverter,
            subscriptionsMobileEventConverter
        )
    }
}
