package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.auth.CredentialHolder
import one.premier.base.usecase.IUseCase
import org.koin.java.KoinJavaComponent

/**
 * Remembers the phone the user signed in with, so the sign-in screen can offer it next time.
 */
class SaveUserPhoneUseCase : IUseCase<SaveUserPhoneUseCase.Params, Unit> {

    private val credentialHolder by KoinJavaComponent.getKoin().inject<CredentialHolder>()

    class Params(val phone: String)

    override fun execute(params: Params) {
        credentialHolder.lastSavedPhone = params.phone
    }
}
