/*
 * Forwards log messages and errors to Sentry as captured messages and exceptions, using
 * placeholders for null input. The tag argument is not sent.
 */
package one.premier.base.chase.sentry

import io.sentry.Sentry
import one.premier.logger.AbstractLogWrapper

class SentryLogWrapper : AbstractLogWrapper() {

    companion object {
        const val EMPTY_MESSAGE = "EMPTY"

        val EMPTY_THROWABLE = Throwable(EMPTY_MESSAGE)
    }

    override fun message(tag: String, message: String?) {
        Sentry.captureMessage(message ?: EMPTY_MESSAGE)
    }

    override fun error(tag: String, throwable: Throwable?) {
        Sentry.captureException(throwable ?: EMPTY_THROWABLE)
    }
}
