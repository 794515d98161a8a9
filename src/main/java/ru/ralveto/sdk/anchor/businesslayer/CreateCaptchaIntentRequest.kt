/*
 * Builds a local Intent with no network call. Its action is the package name followed by
 * ".OPEN_CAPTCHA", so "a.b" gives "a.b.OPEN_CAPTCHA", and its extras carry the cleaned phone, the
 * captcha id and the captcha image.
 */
package ru.ralveto.sdk.anchor.businesslayer

import android.content.Intent

import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.GidUtils

class CreateCaptchaIntentRequest(
    private val packageName: String,
    private val phone: String,
    private val captchaId: String,
    private val captchaImage: String
) : AbstractRequest<Intent>() {
    override fun execute(): Intent {
        return Intent("${packageName}.OPEN_CAPTCHA").apply {
            putExtra("EXTRAS.OPEN_AUTH.USER_NAME\u00df", GidUtils.clearPhone(phone))
            putExtra("EXTRAS.OPEN_AUTH.CAPTCHA_ID", captchaId)
            putExtra("EXTRAS.OPEN_AUTH.CAPTCHA_IMAGE", captchaImage)
        }
    }
}
