/*
 * Exchanges a phone number, a one-time code and its session id for an account, then records that
 * account on the device. The final execute asks the subclass for parameters through createParams,
 * passes them with the signed headers to executeRequest, and only when that returns without
 * throwing does it add the account, store its token and call the auth handler's login. The
 * storage, cipher and auth handler are taken from the service locator on first use.
 */
package ru.ralveto.sdk.anchor.businesslayer

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IGidAuthHandler
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.GidClientConfig
import java.io.IOException

abstract class AbstractAuthOtpRequest(
    val phone: String,
    val otp: String,
    val otpSid: String
) : AbstractSignedRequest<GidAccount>() {

    private val accountStorage: IAccountStorage by lazy { GidServiceLocator.inject(IAccountStorage::class.java) }
    val cipher: GidCipher by lazy { GidServiceLocator.inject(GidCipher::class.java) }
    private val authHandler: IGidAuthHandler by lazy { GidServiceLocator.inject(IGidAuthHandler::class.java) }

    /**
     * Read from GidClientConfigProvider on every access, so it reflects the config current at that
     * moment.
     */
    val clientConfig: GidClientConfig
        get() = GidClientConfigProvider.clientConfig

    /**
     * Computed once by GidUtils.clearPhone; the same value names the stored account and keys its
     * token.
     */
    val accountName: String by lazy { GidUtils.clearPhone(phone) }

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    final override fun execute(baseHeaders: Map<String, String>): GidAccount {
        // If the request throws, none of the following steps run, so no account is added, stored
        // or logged in.
        val account = executeRequest(createParams(), baseHeaders)
        accountStorage.addAccount(accountName)
        // Runs after addAccount and uses the same accountName, so the token is attached to the
        // account just added.
        accountStorage.setToken(accountName, account.token)
        authHandler.login(accountName)
        return account
    }

    @Throws(IOException::class, JSONException::class)
    abstract fun executeRequest(
        params: Map<String, Any>,
        baseHeaders: Map<String, String>
    ): GidAccount

    abstract fun createParams(): Map<String, Any>
}
