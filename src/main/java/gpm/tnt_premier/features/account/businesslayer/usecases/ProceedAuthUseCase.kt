package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.objects.account.auth.AuthResult
import one.premier.base.usecase.IUseCase
import org.koin.java.KoinJavaComponent

/**
 * Takes the user and device of a successful sign-in into the credentials.
 */
class ProceedAuthUseCase : IUseCase<AuthResult?, Unit> {

    private val credentialHolder by KoinJavaComponent.getKoin().inject<CredentialHolder>()

    override fun execute(params: AuthResult?) {
        credentialHolder.updateAuthData(params)
    }
}
