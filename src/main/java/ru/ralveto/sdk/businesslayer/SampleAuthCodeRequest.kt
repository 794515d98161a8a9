/*
 * Exchanges an authorization code for a token, then registers the account under the normalized
 * phone number, stores the token and reports the login. The request carries the PKCE verifier, the
 * client id and anchor redirect from config, and the device and app ids from storage.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.AntiFraudWrapper
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.GidAccount

internal class SampleAuthCodeRequest constructor(
    val phone: String,
    val code: String,
    val state: String
) : AbstractRequest<GidAccount>() {

    private val backendApi by GidServiceLocator.inject<IBackendApi>()
    private val cipher by GidServiceLocator.inject<GidCipher>()
    private val accountStorage by GidServiceLocator.inject<IAccountStorage>()
    protected val storage by GidServiceLocator.inject<GidStorage>()

    override fun execute(): GidAccount {
        // The cleared phone, not the raw input, is the key for addAccount, setToken, sendLogin and
        // the returned GidAccount.
        val clearedPhone = GidUtils.clearPhone(phone)
        val params = mapOf(
            "code" to code,
            "state" to state,
            "code_verifier" to cipher.verifier(),
            "client_id" to config.clientId,
            "device_id" to storage.deviceId(),
            "app_id" to storage.appId(),
            "redirect_uri" to config.anchorRedirectUri,
            "grant_type" to "authorization_code"
        )
        // If this call throws, no account is added, no token is stored and no login is reported.
        val openAuthToken = backendApi.authCode(params)
        accountStorage.addAccount(clearedPhone)
        accountStorage.setToken(clearedPhone, openAuthToken)
        AntiFraudWrapper.sendLogin(clearedPhone)
        return GidAccount(clearedPhone, openAuthToken)
    }

}
