/*
 * Turns an error source, an optional cause, a url and a device id into one text report, which
 * becomes the message of a RuntimeException.
 */
package one.premier.logger

private fun buildMessage(
    source: String,
    error: Throwable?,
    url: String?,
    deviceId: String?,
): String {
    val exceptionName = error?.javaClass?.name
    val exceptionMessage = error?.message
    val stackTrace = error?.stackTraceToString()
    // A null cause, url or device id appends as the text "null" rather than being skipped.
    return buildString {
        append("Unknown error occurred in ")
        append(source)
        append(". Exception name is: ")
        append(exceptionName)
        append(". Exception message is: ")
        append(exceptionMessage)
        append(".")
        append("Exception deviceId is: ")
        append(deviceId)
        append(".")
        append("Exception url is: ")
        append(url)
        append(".")
        append("Stacktrace: ")
        append(stackTrace)
        append(".")
    }
}

/**
 * The passed error appears only as text inside the message, including its stack trace; it is not
 * set as this exception's cause.
 */
class UnknownErrorException(
    source: String,
    error: Throwable?,
    url: String?,
    deviceId: String?,
) : RuntimeException(buildMessage(source, error, url, deviceId))
