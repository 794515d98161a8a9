/*
 * Builds the anchor module's services on request from the service locator: a cipher, the anchor
 * API or account storage, each created anew on every create call and null for any other class.
 * Cipher and storage fetch the Context, and storage also the config's clientId, back from the
 * locator, so those must already be registered.
 */
package ru.ralveto.sdk.anchor

import android.content.Context
import ru.ralveto.sdk.GidApiFactory
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.cipher.datalayer.Cipher
import ru.ralveto.sdk.cipher.datalayer.CipherFactory
import ru.ralveto.sdk.datalayer.AccountStorageController
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IAnchorApi
import ru.ralveto.sdk.objects.GidConfig

internal class GidAnchorFactory : GidServiceLocator.IFactory {
    override fun create(clazz: Class<*>): Any? {
        val service = when {
            // The check passes when the requested class is Cipher or a supertype of it, so a
            // request for Any also gets a cipher because the branches are tried in order.
            clazz.isAssignableFrom(Cipher::class.java) -> {
                val context = GidServiceLocator.inject(Context::class.java)
                CipherFactory(context).create()
            }
            clazz.isAssignableFrom(IAnchorApi::class.java) -> {
                GidApiFactory.createAnchorApi()
            }
            clazz.isAssignableFrom(IAccountStorage::class.java) -> {
                val context = GidServiceLocator.inject(Context::class.java)
                AccountStorageController(context, GidServiceLocator.inject(GidConfig::class.java).clientId)
            }
            else -> null
        }
        return service
    }
}
