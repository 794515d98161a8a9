/*
 * Implements AuthHandler by forwarding refresh and reset to a field-injected
 * RefreshTokenInteractor, which must be injected before either method is called.
 */
package gpm.tnt_premier.tv.di.modules.providers

import auth.AuthHandler
import gpm.tnt_premier.domainRefactoring.interactors.auth.RefreshTokenInteractor
import javax.inject.Inject

class AuthProvider @Inject constructor() : AuthHandler {

    @Inject
    lateinit var interactor: RefreshTokenInteractor

    override fun refresh(callback: () -> Unit) {
        interactor.enqueueRefresh(callback)
    }

    override fun reset() {
        interactor.reset()
    }

}
