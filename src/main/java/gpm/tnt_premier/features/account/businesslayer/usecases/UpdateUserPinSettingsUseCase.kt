package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.profile.UserSettingsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.usecase.IFlowUseCase
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Loads the user's pin settings from the server (the account provider stores them in the
 * credentials) and emits them.
 */
class UpdateUserPinSettingsUseCase : IFlowUseCase<Unit, UserSettingsResponse?> {

    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()

    override fun execute(params: Unit): Flow<UserSettingsResponse?> = flow {
        val response = suspendCoroutine<UserSettingsResponse?> { continuation ->
            accountManager.getCurrentUserPinSettings { response, error ->
                if (error != null) {
                    continuation.resumeWithException(error)
                } else {
                    continuation.resume(response)
                }
            }
        }
        emit(response)
    }
}
