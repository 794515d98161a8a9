/*
 * Base for OTP sign-in requests: subclasses build the parameters and perform the call, and the
 * final execute then saves the returned account and its token under the client id, clears cached
 * user info and notifies the auth handler. Storage, cipher and auth handler come from the service
 * locator.
 */
package ru.ralveto.sdk.lite.businesslayer

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.SharedPreferences
import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IGidAuthHandler
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.GidClientConfig

internal abstract class AbstractAuthOtpRequest(
  val phone: String,
  val otp: String,
  val otpSid: String,
) : AbstractSignedRequest<GidAccount>() {

  private val accountStorage: IAccountStorage by GidServiceLocator.inject()
  val cipher: GidCipher by GidServiceLocator.inject()
  private val authHandler: IGidAuthHandler by GidServiceLocator.inject()

  val clientConfig: GidClientConfig
    get() = GidClientConfigProvider.clientConfig

  /**
   * Lazy, so config is read on first use rather than at construction.
   */
  val accountName by lazy { config.clientId }

  private val preferences: SharedPreferences by lazy { PrefsFactory.getOrCreate("GidSdkPreferences") }

  @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
  final override fun execute(baseHeaders: Map<String, String>): GidAccount {
    // If the request throws, nothing below runs and the stored account and token stay unchanged.
    val account = executeRequest(createParams(), baseHeaders)
    with(accountStorage) {
      addAccount(accountName)
      setToken(accountName, account.token)
    }
    // Drop the cached user info so it is fetched again for the new session
    preferences.edit().putString("gid_user_info", null).apply()
    // Login is announced only after the account and token have been stored.
    authHandler.login(accountName)
    return account
  }

  @Throws(IOException::class, JSONException::class)
  abstract fun executeRequest(
    params: Map<String, Any>,
    baseHeaders: Map<String, String>,
  ): GidAccount

  abstract fun createParams(): Map<String, Any>
}
