package one.premier.ui.subscriptions.handheld.impl.di

import androidx.lifecycle.ViewModel
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.TariffChangeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [TariffChangeViewModel] instances.
 *
 * This factory is used by Koin to create TariffChangeViewModel instances.
 */
internal class TariffChangeViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * Creates a new instance of TariffChangeViewModel.
     *
     * @param scope The Koin scope in which the instance is being created.
     * @param parametersHolder The parameters passed to the factory.
     * @return A new instance of TariffChangeViewModel.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TariffChangeViewModel {
        // The return type narrows the declared ViewModel result, so direct callers need no cast.
        // The scope and parameters are not read, and each call builds a fresh instance.
        return TariffChangeViewModel()
    }
}
