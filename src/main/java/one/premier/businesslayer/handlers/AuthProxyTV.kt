/*
 * Authorization adapter that never prompts: authorize and refresh run the given callback at once,
 * and a null callback does nothing.
 */
package one.premier.businesslayer.handlers

import auth.AuthProxy
import credentials.CredentialHolder
import javax.inject.Inject

class AuthProxyTV @Inject constructor() : AuthProxy {

    @Inject
    lateinit var credentialHolder: CredentialHolder

    override fun authorize(action: (() -> Unit)?) {
        action?.invoke()
    }

    override fun refresh(action: (() -> Unit)?) {
        action?.invoke()
    }

    override fun isAuthorized(): Boolean {
        // credentialHolder is lateinit, so this throws if called before field injection has filled
        // it.
        return credentialHolder.hasCredentials()
    }
}
