/*
 * Turns a server error body, or a bare error code, into a GidException and then fills in its
 * user-facing description. createGidException parses the body with toJson, which lifts the first
 * field_errors entry to top-level keys. If parsing fails, it falls back to a plain-text error.
 * addLocalizedMessage then picks the description. The message matcher comes from GidServiceLocator
 * on first use, so it must be registered before a branch that calls it runs.
 */
package ru.ralveto.sdk.exceptions

import org.json.JSONArray
import org.json.JSONObject
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.log.GidLogger

class ExceptionFactory {

    /**
     * Keys read from the JSON error body. toJson also writes field_name and error_description back
     * into the parsed object.
     */
    private companion object Fields {
        @Deprecated("Error body key")
        const val error = "error"
        @Deprecated("Error body key")
        const val error_description = "error_description"
        @Deprecated("Error body key")
        const val errors_code = "errors_code"
        @Deprecated("Error body key")
        const val errors_description = "errors_description"
        @Deprecated("Error body key")
        const val retry_after_seconds = "retry_after_seconds"
        @Deprecated("Error body key")
        const val status_code = "status_code"
        @Deprecated("Error body key")
        const val captcha_id = "captcha_id"
        @Deprecated("Error body key")
        const val captcha_image = "captcha_image_base64"
        @Deprecated("Error body key")
        const val field_errors = "field_errors"
        @Deprecated("Error body key")
        const val field_name = "field_name"

        // Strips everything except digits from a message
        private val DIGITAL_REGEX = "[^0-9]".toRegex()
    }

    /**
     * Resolved once, on first access, and cached. Later calls reuse the same matcher.
     */
    private val messageMatcher: IExceptionMessageMatcher by lazy {
        GidServiceLocator.inject(IExceptionMessageMatcher::class.java) as IExceptionMessageMatcher
    }

    fun createGidException(body: String?): GidException {
        val json = body.toJson()

        // A blank body gives an empty exception. Text that is not a JSON object keeps the raw text
        // as errorDescription under PLAIN_TEXT_ERROR; for example, "Service down" becomes
        // errorDescription "Service down". Otherwise the fields are read, with defaults for
        // missing keys.
        val exception = if (body.isNullOrBlank()) {
            GidException()
        } else if (json == null) {
            GidException(error = GidException.PLAIN_TEXT_ERROR, errorDescription = body)
        } else {
            // When error_description is absent, errors_description is used for it, so a body
            // holding only errors_description fills both fields.
            GidException(
                json.optInt(Fields.status_code, GidException.NO_VALUE),
                json.optString(Fields.error, GidException.EMPTY_VALUE),
                json.optString(Fields.error_description, json.optString(Fields.errors_description, GidException.EMPTY_VALUE)),
                json.optString(Fields.errors_code, GidException.EMPTY_VALUE),
                json.optString(Fields.errors_description, GidException.EMPTY_VALUE),
                json.optInt(Fields.retry_after_seconds, GidException.NO_VALUE),
                json.optString(Fields.captcha_id, GidException.EMPTY_VALUE),
                json.optString(Fields.captcha_image, GidException.EMPTY_VALUE)
            )
        }
        addLocalizedMessage(exception)
        return exception
    }

    fun createGidExceptionByError(error: String): GidException {
        val exception = GidException(error = error)
        addLocalizedMessage(exception)
        return exception
    }

    private fun addLocalizedMessage(exception: GidException) {
        // A cool-down parsed from the message takes precedence over every field-based choice
        // below.
        val coolDownSeconds = exception.getCoolDownSeconds()
        if (coolDownSeconds != null) {
            exception.coolDownSeconds = coolDownSeconds
            exception.localizedDescription = messageMatcher.getThrottledMessage(exception, coolDownSeconds.toInt())
        } else {
            // When errorsDescription is empty, a non-empty errorDescription is ignored here and
            // the matcher maps the error code instead.
            if (exception.errorsDescription.isNotEmpty()) {
                if (exception.retryAfterSeconds != GidException.NO_VALUE) {
                    exception.localizedDescription =
                        messageMatcher.getThrottledMessage(exception, exception.retryAfterSeconds)
                } else if (exception.errorDescription.isNotEmpty()) {
                    exception.localizedDescription = exception.errorDescription
                } else {
                    exception.localizedDescription = exception.errorsDescription
                }
            } else {
                exception.localizedDescription = messageMatcher.getMessage(exception.error)
            }
        }
    }

    /**
     * Returns a value only for the throttled status code combined with either throttling error
     * (matched case-insensitively) and a non-null message. All digits in the message are joined,
     * so "Retry in 30 s" gives 30.
     */
    private fun GidException.getCoolDownSeconds(): Long? {
        var seconds: Long? = null
        val body: String? = this.message
        val statusCode: Int = this.statusCode
        if (statusCode == GidException.STATUS_CODE_THROTTLED &&
            (error.equals(GidException.REQUEST_THROTTLED, true) ||
            error.equals(GidException.THROTTLED, true)) &&
            body != null
        ) {
            // A message with no digits becomes "", and a digit run too long for a Long fails to
            // parse. Both give null, which sends the caller to the other branches.
            seconds = body.replace(DIGITAL_REGEX, "").toLongOrNull()
        }
        return seconds
    }

    /**
     * Returns null for blank input, or for anything JSONObject cannot parse (such as plain text or
     * a top-level array). The caller treats null as plain text.
     */
    private fun String?.toJson(): JSONObject? {
        if (isNullOrBlank()) {
            return null
        }
        return try {
            val json = JSONObject(this)
            // Only the first entry is used. It overwrites any top-level error_description, and the
            // array is then removed. Both values are read before any put, so a malformed entry
            // leaves the object unchanged and only logs. An empty array stays in place.
            if (json.has(Fields.field_errors)) {
                try {
                    val errorArray: JSONArray = json.getJSONArray(Fields.field_errors)
                    if (errorArray.length() > 0) {
                        val errorField: String = errorArray.getJSONObject(0).getString(Fields.field_name)
                        val errorDescription: String = errorArray.getJSONObject(0).getString(Fields.error_description)
                        json.put(Fields.field_name, errorField)
                        json.put(Fields.error_description, errorDescription)
                        json.remove(Fields.field_errors)
                    }
                } catch (e: Throwable) {
                    GidLogger.e("Failed to read errorDescription", e)
                }
            }
            json
        } catch (e: Throwable) {
            null
        }
    }
}
