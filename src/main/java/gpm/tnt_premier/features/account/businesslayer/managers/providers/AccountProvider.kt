/*
 * Implements the phone-based sign-in calls: checking a number, requesting an SMS code and
 * verifying that code. The first two pass their API call to the inherited execute helper with the
 * caller's callback. checkOtp runs its own coroutine instead. It sends the code with device
 * details, opens a token session from the returned JWT, refreshes the cached profile and then
 * reports through the callback.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.tnt_premier.objects.account.auth.CheckNumberResponse
import gpm.tnt_premier.objects.account.auth.OtpRequest
import gpm.tnt_premier.objects.account.auth.PhoneNumberRequest
import gpm.tnt_premier.objects.account.auth.SmsRequestResponse
import kotlinx.coroutines.launch

class AccountProvider : AbstractAccountProvider() {

    override fun checkPhone(phone: String, callback: (CheckNumberResponse?, Throwable?) -> Unit) {
        execute(callback) { api.checkPhone(PhoneNumberRequest(phone)).result }
    }

    override fun smsRequest(phone: String, callback: (SmsRequestResponse?, Throwable?) -> Unit) {
        execute(callback) { api.smsRequest(PhoneNumberRequest(phone)).result }
    }

    override fun checkOtp(phone: String, otp: String, otpSid: String, callback: (OtpRequest.Response?, Throwable?) -> Unit) {
        scope.launch {
            var response: OtpRequest.Response? = null
            try {
                response = api.checkOtp(
                    OtpRequest(
                        phone = phone,
                        otp = otp,
                        os_name = networkData.osName(),
                        os_version = networkData.osVersion(),
                        device_model = networkData.deviceModel(),
                        device_name = networkData.deviceName(),
                        appVersion = networkData.appVersion()
                    )
                ).result
                // This sits in the same try as the OTP call, so a failed session request discards
                // the response and the callback gets only the error.
                umaApi.tokenSession("JWTBearer ${response?.result?.user?.jwtAccessToken}")
            } catch (t: Throwable) {
                invokeCallback(callback, null, t)
                // Returning here stops the code below from running and reporting again with a null
                // response.
                return@launch
            }
            try {
                // The cache is updated only when the response carries a device profile. The
                // profile is stored as a one-element list under current_profile, and any cached
                // profile config is removed with it.
                response?.result?.device?.profile?.let {
                    cache.put("current_profile", listOf(it))
                    cache.remove("current_profile_config")
                }

                invokeCallback(callback, response, null)
            } catch (t: Throwable) {
                invokeCallback(callback, null, t)
            }
        }
    }
}
