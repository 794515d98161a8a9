/*
 * Builds an Intent without any network call. Its action is the given package name plus
 * ".OPEN_CAPTCHA", and it carries the cleaned phone, captcha id and captcha image as string
 * extras.
 */
package ru.ralveto.sdk.lite.businesslayer

import android.content.Intent
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.GidUtils

internal class CreateCaptchaIntentRequest(
    private val packageName: String,
    private val phone: String,
    private val captchaId: String,
    private val captchaImage: String,
) : AbstractRequest<Intent>() {

    override fun execute(): Intent {
        val intent = Intent(packageName + ".OPEN_CAPTCHA")
        // The phone is cleaned with the same GidUtils.clearPhone used before the phone is sent in
        // CheckPhoneRequest and LoginOtpRequest.
        intent.putExtra("EXTRAS.OPEN_AUTH.USER_NAME", GidUtils.clearPhone(phone))
        intent.putExtra("EXTRAS.OPEN_AUTH.CAPTCHA_ID", captchaId)
        intent.putExtra("EXTRAS.OPEN_AUTH.CAPTCHA_IMAGE", captchaImage)
        return intent
    }
}
