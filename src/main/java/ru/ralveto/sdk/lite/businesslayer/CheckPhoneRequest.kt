/*
 * Sends a phone number to IGidApi.checkPhone and returns the PhoneInfo reply. The number is passed
 * through GidUtils.clearPhone first, and no headers are added.
 */
package ru.ralveto.sdk.lite.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.PhoneInfo

internal class CheckPhoneRequest(val phone: String) : AbstractRequest<PhoneInfo>() {

    private val api: IGidApi by lazy {
        GidServiceLocator
            .inject(IGidApi::class.java)
    }

    override fun execute(): PhoneInfo {
        val params = mapOf(
            "phone" to GidUtils.clearPhone(phone)
        )
        return api.checkPhone(params)
    }
}
