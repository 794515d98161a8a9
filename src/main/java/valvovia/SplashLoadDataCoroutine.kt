/*
 * Starts loading subscriptions and products in parallel within the given scope. Both flows run
 * independently, are not awaited, and any error they throw is swallowed by an empty catch, so a
 * failure in one does not cancel the other or the scope.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.usecases.GetProductsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionsUseCase
import gpm.tnt_premier.handheld.presentationlayer.models.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

fun loadSplashData(viewModel: SplashViewModel,scope: CoroutineScope){
    viewModel.subscriptionsUseCase.execute(
        GetSubscriptionsUseCase.Params(
            false
        )
    ).catch { }.launchIn(scope)

    // Errors are not mapped to an empty list here; the empty catch discards them instead.
    viewModel.productsUseCase.execute(
        GetProductsUseCase.Params(
            returnEmptyListOnError = false
        )
    ).catch { }.launchIn(scope)
}
