/*
 * Implements IAuthProxy by forwarding logout, authorization checks and token refresh to an
 * injected AuthInteractor.
 */
package gpm.tnt_premier.handheld.businesslayer.handlers

import gpm.tnt_premier.legacy.IAuthProxy
import javax.inject.Inject
import one.premier.features.handheld.domain.usecase.AuthInteractor

@Deprecated("обертка над старой оберткой")
class AuthProxyMobile @Inject constructor() : IAuthProxy {

    /**
     * Field-injected after construction, so calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authIteractor : AuthInteractor


    /**
     * Вызывает [AuthInteractor]
     */
    override fun innerLogout(callback: (() -> Unit)?) =
        authIteractor.innerLogoutThenFunc(callback)


    /**
     * Reads the interactor's property on each call, so the result is never cached here.
     */
    override fun isUserAuthorized() =
        authIteractor.isUserAuthorized

    override fun refreshToken(callback: (() -> Unit)?) =
        authIteractor.refreshToken(callback)
}
