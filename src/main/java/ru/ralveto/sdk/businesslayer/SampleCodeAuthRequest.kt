/*
 * Exchanges a confirmation code for an OpenAuthToken and records the signed-in account. execute
 * builds the request from the code and state, plus a verifier from the cipher, the client id from
 * config and the device and app ids from storage, and sends it through the backend api. The token
 * and the cleared phone are then saved to account storage. Each dependency is fetched from the
 * service locator the first time it is used, so the locator must hold all of them before execute
 * runs.
 */
package ru.ralveto.sdk.businesslayer

import org.json.JSONException
import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.OpenAuthToken
import java.io.IOException

class SampleCodeAuthRequest(val phone: String, val code: String, val state: String) : AbstractRequest<OpenAuthToken>() {
    val api by lazy { GidServiceLocator.inject<IBackendApi>() }
    val cipher by lazy { GidServiceLocator.inject<GidCipher>() }
    val storage by lazy { GidServiceLocator.inject<GidStorage>() }
    val accountStorage by lazy { GidServiceLocator.inject<IAccountStorage>() }
    val config by lazy { GidServiceLocator.inject<GidConfig>() }

    @Throws(IOException::class, JSONException::class)
    override fun execute(): OpenAuthToken {
        // The phone is not sent with the request; only its cleared form is kept, and it is saved
        // after the token comes back.
        val clearPhone = GidDictionary.clearPhone(phone)

        val params = mapOf(
            "code" to code,
            "state" to state,
            "code_verifier" to cipher.verifier(),
            "client_id" to config.clientId,
            "device_id" to storage.deviceId(),
            "app_id" to storage.appId()
        )

        // If this call throws, nothing is written to account storage, so a failed exchange leaves
        // the stored account unchanged.
        val result = api.openAuthToken(params)
        accountStorage.put(result)
        accountStorage.putPhone(clearPhone)

        return result
    }
}
