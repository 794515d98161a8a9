/*
 * Holds one tag and forwards each message, error or debug call with that tag to the shared Logger,
 * which passes it on to its registered wrappers.
 */
package one.premier.logger

@Deprecated(
    message = "Use `LoggingFeature` instead",
    replaceWith = ReplaceWith(
        "one.premier.logging.Logger",
    ),
)
class DummyLog(
    val tag: String,
) {

    fun message(message: String) {
        Logger.message(tag, message)
    }

    fun error(throwable: Throwable) {
        Logger.error(tag, throwable)
    }

    fun debug(message: String) {
        Logger.debug(tag, message)
    }
}
