package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import org.koin.java.KoinJavaComponent

/**
 * Tells the listeners of AccountManager.authCompleteFlow that sign-in has finished.
 */
class SendCompleteAuthUseCase {

    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()

    fun execute() {
        accountManager.onAuthCompleted()
    }
}
