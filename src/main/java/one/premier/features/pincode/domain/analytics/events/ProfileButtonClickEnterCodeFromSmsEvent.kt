/*
 * Reports a button in the SMS-code step. If both flags are set, isSendCodeAgain wins because the
 * when checks it first. With neither flag set, the context is "prodolzhit".
 */
package one.premier.features.pincode.domain.analytics.events

class ProfileButtonClickEnterCodeFromSmsEvent(
    isSendCodeAgain: Boolean = false,
    isRequestCodeAgain: Boolean = false,
    isPopup: Boolean = true,
) : AbstractProfileChildPinRequestEvent(
    action = "button_click",
    label = "vvod_koda_iz_sms",
    context = when {
        isSendCodeAgain -> "otpravit_kod_povtorno"
        isRequestCodeAgain -> "zaprosit_kod"
        else -> "prodolzhit"
    },
    isPopup = isPopup,
)
