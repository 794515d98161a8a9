package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.auth.CredentialHolder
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
 * Loads the user's pin settings from the server and stores them in the credentials before
 * emitting them.
 */
class UpdateUserPinSettingsUseCase : IFlowUseCase<Unit, UserSettingsResponse?> {

    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()
    private val credentialHolder by KoinJavaComponent.getKoin().inject<CredentialHolder>()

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
        response?.let { credentialHolder.updateUserPinSettings(it) }
        emit(response)
    }
}
