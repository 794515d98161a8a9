/*
 * Looks up information about a phone number. The number is cleaned with GidUtils.clearPhone and
 * sent as the single "phone" parameter to checkPhone, with no headers or signature.
 */
package ru.ralveto.sdk.anchor.businesslayer

import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.PhoneInfo
import java.io.IOException

class CheckPhoneRequest(val phone: String) : AbstractRequest<PhoneInfo>() {

    private val gidApi: IGidApi by lazy { GidServiceLocator.inject(IGidApi::class.java) }

    @Throws(IOException::class, JSONException::class)
    override fun execute(): PhoneInfo {
        val params = mapOf("phone" to GidUtils.clearPhone(phone))
        return gidApi.checkPhone(params)
    }
}
