package ru.ralveto.sdk.exceptions

/**
 * An error answered by the GID backend. The fields mirror the error body that ExceptionFactory
 * reads; localizedDescription and coolDownSeconds are filled in by ExceptionFactory afterwards.
 * The error codes are the server's codes, the same names the gid_error_* strings carry.
 */
class GidException(
    val statusCode: Int = NO_VALUE,
    val error: String = EMPTY_VALUE,
    val errorDescription: String = EMPTY_VALUE,
    val errorsCode: String = EMPTY_VALUE,
    val errorsDescription: String = EMPTY_VALUE,
    val retryAfterSeconds: Int = NO_VALUE,
    val captchaId: String = EMPTY_VALUE,
    val captchaImage: String = EMPTY_VALUE
) : Exception(errorDescription) {

    var localizedDescription: String = EMPTY_VALUE

    var coolDownSeconds: Long? = null

    companion object {
        const val NO_VALUE = -1
        const val EMPTY_VALUE = ""

        const val STATUS_CODE_THROTTLED = 429

        const val PLAIN_TEXT_ERROR = "plain_text_error"
        const val REQUEST_THROTTLED = "request_throttled"
        const val THROTTLED = "throttled"
        const val API_EXCEPTION = "api_exception"
        const val CAPTCHA_IS_NOT_CORRECT = "captcha_is_not_correct"
        const val CAPTCHA_RATE_LIMIT = "captcha_rate_limit"
        const val CONFLICT = "conflict"
        const val EMPTY_PHONE_FIELD = "empty_phone_field"
        const val EXPIRED_OTP_CODE = "expired_otp_code"
        const val FIELD_ERRORS = "field_errors"
        const val INTERNAL_SERVER_ERROR = "internal_server_error"
        const val INTERNAL_SERVER_ERR = "internal_server_err"
        const val INVALID_CLIENT = "invalid_client"
        const val INVALID_GRANT = "invalid_grant"
        const val INVALID_OTP_CODE = "invalid_otp_code"
        const val INVALID_PHONE_FIELD = "invalid_phone_field"
        const val INVALID_REQUEST = "invalid_request"
        const val INVALID_SCOPE = "invalid_scope"
        const val INVALID_STATE = "invalid_state"
        const val NOT_AUTHENTICATED = "not_authenticated"
        const val NOT_FOUND = "not_found"
        const val NOT_VALID_METHOD = "not_valid_method"
        const val VALIDATION_ERROR = "validation_error"
        const val OTP_ERROR = "otp_error"
        const val OTP_RATE_LIMIT = "otp_rate_limit"
        const val PERMISSION_DENIED = "permission_denied"
        const val REQUEST_ERROR = "request_error"
        const val REQUEST_CONFLICT = "request_conflict"
        const val SCOPE_NOT_GRANTED = "scope_not_granted"
        const val SESSION_NOT_FOUND = "session_not_found"
        const val TEMPORARILY_UNAVAILABLE = "temporarily_unavailable"
        const val UNSUPPORTED_GRANT_TYPE = "unsupported_grant_type"
        const val USED_OTP_CODE = "used_otp_code"
        const val USER_EXISTS = "user_exists"
        const val QR_EXPIRED = "qr_expired"
    }
}
