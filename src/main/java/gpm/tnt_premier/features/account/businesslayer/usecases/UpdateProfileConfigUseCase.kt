package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.usecase.IFlowUseCase
import org.koin.java.KoinJavaComponent

/**
 * Reloads the profile config; emits once when it has loaded, and fails with the load's error.
 */
class UpdateProfileConfigUseCase : IFlowUseCase<Unit, Unit> {

    val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()

    override fun execute(params: Unit): Flow<Unit> = flow {
        accountManager.getProfileConfigSuspend()
        emit(Unit)
    }
}
