/*
 * Exchanges an authorization code for a token and saves it. execute builds authorization_code
 * grant parameters from the injected config and cipher, and passes them to the subclass's
 * executeCustomRequest. It then turns the reply into an OpenAuthToken with createGidToken and puts
 * it into account storage before returning the raw reply. Dependencies are resolved lazily through
 * GidServiceLocator on first use.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.OpenAuthToken

abstract class AppToAuthTokenRequest<RESPONSE>(val code: String, val state: String) : AbstractRequest<RESPONSE>() {

	val accountStorage: IAccountStorage by lazy { GidServiceLocator.inject<IAccountStorage>(IAccountStorage::class.java) }
	val config: GidConfig by lazy { GidServiceLocator.inject<GidConfig>(GidConfig::class.java) }
	val cipher: GidCipher by lazy { GidServiceLocator.inject<GidCipher>(GidCipher::class.java) }
	val storage: GidStorage by lazy { GidServiceLocator.inject<GidStorage>(GidStorage::class.java) }

	val appId: String by lazy { storage.appId() }
	val deviceId: String by lazy { storage.deviceId() }

	/**
	 * Final, so every subclass keeps the order request, convert, store; if either abstract step
	 * throws, nothing is put into account storage.
	 */
	final override fun execute(): RESPONSE {

		val params = mapOf(
				"code" to code,
				"scope" to config.scope,
				"code_verifier" to cipher.verifier(),
				"client_id" to config.clientId,
				"grant_type" to "authorization_code",
				"redirect_uri" to config.redirectUri,
				"state" to state
		)

		val response = executeCustomRequest(params)
		val token = createGidToken(response)
		accountStorage.put(token)

		return response
	}

	abstract fun executeCustomRequest(params: Map<String, String>): RESPONSE
	abstract fun createGidToken(response: RESPONSE): OpenAuthToken
}
