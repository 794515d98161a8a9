/*
 * Process-wide logging entry point: loggers from createLogger read the current wrapper on each
 * call, so a later initialize also redirects loggers created earlier.
 */
package gpm.tnt_premier.logger

object Logger {

    private const val TAG = "Logger"

    private var logWrapper: AbstractLogWrapper = DummyLogWrapper()

    fun initialize(logWrapper: AbstractLogWrapper) {
        this.logWrapper = logWrapper
    }

    fun createLogger(tag: String): AbstractLog = object : AbstractLog(tag) {

        override fun message(message: String?) = logWrapper.message(tag, message)

        override fun error(throwable: Throwable?) = logWrapper.error(tag, throwable)
    }
}
