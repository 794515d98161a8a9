/*
 * Toothpick module for network credentials. It shares one CipherFactory instance with every
 * injection and binds CredentialHolder to CredentialStorage as a singleton within its scope.
 */
package one.premier.features.server.datalayer

import android.content.Context
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.server.CredentialStorage
import one.premier.features.cipher.datalayer.CipherFactory
import toothpick.config.Module

class NetworkIndex(context: Context) : Module() {

    init {
        bind(CipherFactory::class.java).toInstance(CipherFactory())
        bind(CredentialHolder::class.java).to(CredentialStorage::class.java).singletonInScope()
    }

}
