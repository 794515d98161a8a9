/*
 * Toothpick module that supplies one CipherFactory, built from the given Context, to every
 * injection request.
 */
package gpm.tnt_premier.server

import android.content.Context
import one.premier.features.cipher.datalayer.CipherFactory
import toothpick.config.Module

class NetworkIndex(context: Context) : Module() {
    init {
        bind(CipherFactory::class.java).toInstance(CipherFactory(context))
    }
}
