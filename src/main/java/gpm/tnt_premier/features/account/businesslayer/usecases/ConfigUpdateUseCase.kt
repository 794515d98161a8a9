package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.objects.ProfileResult
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import one.premier.base.usecase.IFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.injector.Injector
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ConfigUpdateUseCase : IFlowUseCase<Any?, States<ProfileResult>> {
    val profileConfigProvider: AccountManager by lazy { Injector.inject(null, AccountManager::class.java) }

    /**
     * Emits Pending, then suspends until the provider calls back with a non-null config, and
     * emits the config's tabs and profile as Success.
     */
    override fun execute(params: Any?): Flow<States<ProfileResult>> = flow {
        emit(Pending())
        // Waits until the provider delivers a config; errors never resume the coroutine
        val loaded = suspendCoroutine<ProfileConfigLoaded> {
            // suspendCoroutine allows a single resume. A second non-null callback would throw
            // IllegalStateException.
            profileConfigProvider.getProfileConfig { respond, error ->
                if (respond != null) it.resume(ProfileConfigLoaded(respond))
            }
        }
        emit(Success(ProfileResult(loaded.result.result?.tabBar, loaded.result.result?.profile)))
    }
}
