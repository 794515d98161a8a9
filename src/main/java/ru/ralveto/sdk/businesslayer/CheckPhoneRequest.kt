/*
 * Asks the API about a phone number, sending it as a single phone parameter after passing it
 * through GidDictionary.clearPhone.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.PhoneInfo

class CheckPhoneRequest(val phone:String) : AbstractRequest<PhoneInfo>() {

	val api: IGidApi by lazy { GidServiceLocator.inject<IGidApi>(IGidApi::class.java) }

	override fun execute(): PhoneInfo {
		// Only the cleared phone is sent, and no headers are passed here.
		val params = mapOf<String, String>(
				"phone" to GidDictionary.clearPhone(phone)
		)
		return api.checkPhone(params)
	}

}
