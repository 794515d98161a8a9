/*
 * Requests an SMS code for a phone number, first checking whether a captcha is required. If the
 * score check gives no captcha id, the OTP sign-in request runs right away. Otherwise the captcha
 * is returned for the user to solve.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.GidAccountProvider
import gpm.tnt_premier.objects.account.auth.SmsRequestResponse

class RequestSmsWithCaptcha(
    private val provider: GidAccountProvider,
    private val phoneNumber: String,
) : suspend () -> SmsRequestResponse {

    override suspend operator fun invoke(): SmsRequestResponse {
        // This call always runs first; any exception it throws propagates, and no SMS is
        // requested.
        val captchaCheckRes = provider.checkScoreGid(phoneNumber)
        if (captchaCheckRes.captchaId.isNullOrEmpty()) {
            // captchaId is null/empty — no captcha needed, proceed to OTP
            return provider.signInOtpGid(phoneNumber)
        }
        // No SMS is sent on this path; the response carries only the captcha id and image, with
        // nulls turned into empty strings.
        return SmsRequestResponse(null).apply {
            captchaId = captchaCheckRes.captchaId.orEmpty()
            captchaImageBase64 = captchaCheckRes.captchaImageBase64.orEmpty()
        }
    }
}
