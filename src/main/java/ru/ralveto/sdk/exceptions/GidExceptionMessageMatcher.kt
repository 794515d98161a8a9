/*
 * Turns an error code string into a localized message, and turns a throttling wait into readable
 * text. getMessage looks the code up in a fixed table of string resources and resolves it through
 * the Context given to the constructor. getThrottledMessage hands the work to a new GidTimeHandler
 * for each call.
 */
package ru.ralveto.sdk.exceptions

import android.content.Context
import ru.ralveto.sdk.R

class GidExceptionMessageMatcher(val context: Context) : IExceptionMessageMatcher {

    override fun getMessage(error: String?): String {
        // A null code or one missing from ERROR_MAP gets the generic fallback resource instead of
        // failing. For example, getMessage(null) returns the gid_error_fallback_message text.
        val messageId = ERROR_MAP[error] ?: ERROR_FALLBACK_MESSAGE
        return context.getString(messageId)
    }

    override fun getThrottledMessage(exception: GidException, waitSeconds: Int): String {
        // The handler does all its work while it is being built and reads its Context from
        // GidServiceLocator, not from this matcher's context, so that locator must already supply
        // a Context.
        return GidTimeHandler(exception, waitSeconds).getTimeDescription()
    }

    companion object {
        private val ERROR_FALLBACK_MESSAGE = R.string.gid_error_fallback_message
        /**
         * Keys are GidException code constants and values are string resource ids.
         * INTERNAL_SERVER_ERROR and INTERNAL_SERVER_ERR both lead to the same message.
         */
        private val ERROR_MAP = mapOf(
            GidException.API_EXCEPTION to R.string.gid_error_api_exception,
            GidException.CAPTCHA_IS_NOT_CORRECT to R.string.gid_error_captcha_is_not_correct,
            GidException.CAPTCHA_RATE_LIMIT to R.string.gid_error_captcha_rate_limit,
            GidException.CONFLICT to R.string.gid_error_conflict,
            GidException.EMPTY_PHONE_FIELD to R.string.gid_error_empty_phone_field,
            GidException.EXPIRED_OTP_CODE to R.string.gid_error_expired_otp_code,
            GidException.FIELD_ERRORS to R.string.gid_error_field_errors,
            GidException.INTERNAL_SERVER_ERROR to R.string.gid_error_internal_server_error,
            GidException.INTERNAL_SERVER_ERR to R.string.gid_error_internal_server_error,
            GidException.INVALID_CLIENT to R.string.gid_error_invalid_client,
            GidException.INVALID_GRANT to R.string.gid_error_invalid_grant,
            GidException.INVALID_OTP_CODE to R.string.gid_error_invalid_otp_code,
            GidException.INVALID_PHONE_FIELD to R.string.gid_error_invalid_phone_field,
            GidException.INVALID_REQUEST to R.string.gid_error_invalid_request,
            GidException.INVALID_SCOPE to R.string.gid_error_invalid_scope,
            GidException.INVALID_STATE to R.string.gid_error_invalid_state,
            GidException.NOT_AUTHENTICATED to R.string.gid_error_not_authenticated,
            GidException.NOT_FOUND to R.string.gid_error_not_found,
            GidException.NOT_VALID_METHOD to R.string.gid_error_not_valid_method,
            GidException.VALIDATION_ERROR to R.string.gid_error_validation_error,
            GidException.OTP_ERROR to R.string.gid_error_otp_error,
            GidException.OTP_RATE_LIMIT to R.string.gid_error_otp_rate_limit,
            GidException.PERMISSION_DENIED to R.string.gid_error_permission_denied,
            GidException.REQUEST_ERROR to R.string.gid_error_request_error,
            GidException.REQUEST_CONFLICT to R.string.gid_error_request_conflict,
            GidException.SCOPE_NOT_GRANTED to R.string.gid_error_scope_not_granted,
            GidException.SESSION_NOT_FOUND to R.string.gid_error_session_not_found,
            GidException.TEMPORARILY_UNAVAILABLE to R.string.gid_error_temporarily_unavailable,
            GidException.UNSUPPORTED_GRANT_TYPE to R.string.gid_error_unsupported_grant_type,
            GidException.USED_OTP_CODE to R.string.gid_error_used_otp_code,
            GidException.USER_EXISTS to R.string.gid_error_user_exists,
            GidException.QR_EXPIRED to R.string.gid_error_qr_expired
        )
    }
}
