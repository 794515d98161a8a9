/*
 * Enumerates fifteen request identifiers covering config, phone check, OTP, registration, score,
 * user info, sign-in, captcha, branding, consents and QR status.
 */
package ru.ralveto.sdk.datalayer

enum class GidPath {
    REQUEST_CONFIG,
    REQUEST_PUBLIC_CONFIG,
    REQUEST_CHECK_PHONE,
    REQUEST_SEND_OTP_PASSWORD,
    REQUEST_REGISTER,
    REQUEST_SCORE,
    REQUEST_USER_INFO,
    REQUEST_SIGN_IN,
    REQUEST_CAPTCHA_REFRESH,
    REQUEST_BRANDING,
    REQUEST_PUBLIC_BRANDING,
    REQUEST_CONSENTS,
    REQUEST_PUBLIC_CONSENTS,
    REQUEST_QR_LINK,
    REQUEST_QR_AUTH_STATUS
}
