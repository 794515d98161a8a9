/*
 * Base for requests that exchange a phone number and one-time code for an auth token. The
 * inherited execute() builds signed headers and passes them to execute(baseHeaders). That method
 * assembles the form parameters and lets the subclass send them through executeRequest. It then
 * stores the resulting token and the phone in account storage. Collaborators are fetched lazily
 * from the service locator on first access.
 */
package ru.ralveto.sdk.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.OpenAuthToken

internal abstract class AbstractAuthOtpRequest<RESULT>(val phone: String,
                                                       val otp: String,
                                                       val otpSid: String)
   : AbstractSignedRequest<RESULT>() {

   val accountStorage: IAccountStorage by lazy {
      GidServiceLocator.inject(IAccountStorage::class.java)
   }
   val config: GidConfig by lazy {
      GidServiceLocator.inject(GidConfig::class.java)
   }
   val cipher: GidCipher by lazy {
      GidServiceLocator.inject(GidCipher::class.java)
   }
   /**
    * Normalized once by GidDictionary.clearPhone; this same form is both sent to the server and
    * stored.
    */
   val clearedPhone: String by lazy {
      GidDictionary.clearPhone(phone)
   }
   val appId: String by lazy {
      storage.appId()
   }
   val deviceId: String by lazy {
      storage.deviceId()
   }

   /**
    * Builds a new map on each call, and code_verifier comes from a fresh cipher.verifier() call
    * each time.
    */
   fun createParams(): Map<String, String> =
      mapOf("phone" to clearedPhone,
            "otp" to otp,
            "otp_sid" to otpSid,
            "scope" to config.scope,
            "grant_type" to "sdk_otp",
            "code_verifier" to cipher.verifier(),
            "app_id" to appId,
            "device_id" to deviceId,
            "client_id" to config.clientId,
            "v" to "0.2")

   @Throws(IOException::class, JSONException::class)
   override fun execute(baseHeaders: Map<String, String>): RESULT =
      executeRequest(createParams(), baseHeaders).also {
         // Runs only if executeRequest returns normally; if it throws, the stored token and phone
         // stay untouched.
         saveToken(it)
      }

   abstract fun createAuthToken(response: RESULT): OpenAuthToken

   fun saveToken(response: RESULT) {
      // The token is written before the phone, so if createAuthToken throws, neither one is
      // stored.
      createAuthToken(response).let(accountStorage::put)
      accountStorage.putPhone(clearedPhone)
   }

   @Throws(IOException::class, JSONException::class)
   abstract fun executeRequest(params: Map<String, String>, headers: Map<String, String>): RESULT
}
