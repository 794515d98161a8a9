/*
 * Builds the cipher, anchor API and account storage objects for the service locator, choosing by
 * the requested class and pulling context and config from that same locator.
 */
package ru.ralveto.sdk.lite

import android.content.Context
import ru.ralveto.sdk.GidApiFactory
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.cipher.datalayer.Cipher
import ru.ralveto.sdk.cipher.datalayer.CipherFactory
import ru.ralveto.sdk.datalayer.AccountStorageController
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IAnchorApi
import ru.ralveto.sdk.objects.GidConfig

internal class GidLiteFactory : GidServiceLocator.IFactory {

  /**
   * isAssignableFrom matches when the requested class is the listed type or one of its supertypes,
   * checked in this order; any other class yields null.
   */
  override fun create(clazz: Class<*>): Any? {
    return when {
      clazz.isAssignableFrom(Cipher::class.java) -> createCipher()
      clazz.isAssignableFrom(IAnchorApi::class.java) -> createAnchorApi()
      clazz.isAssignableFrom(IAccountStorage::class.java) -> createAnchorAccountStorage()
      else -> null
    }
  }

  private fun createAnchorAccountStorage(): IAccountStorage {
    val context = GidServiceLocator.inject(Context::class.java)
    val config = GidServiceLocator.inject(GidConfig::class.java)
    // Accounts are kept under the configured client id.
    return AccountStorageController(context, config.clientId)
  }

  private fun createAnchorApi(): IAnchorApi {
    return GidApiFactory.createAnchorApi()
  }

  private fun createCipher(): Cipher {
    val context = GidServiceLocator.inject(Context::class.java)
    return CipherFactory(context = context).create()
  }
}
