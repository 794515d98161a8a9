package one.premier.logger

/**
 * A log output registered with Logger. Implementations must accept a null message and a null
 * throwable; debug output is dropped unless a wrapper overrides debug.
 */
abstract class AbstractLogWrapper {

    abstract fun message(tag: String, message: String?)

    abstract fun error(tag: String, throwable: Throwable?)

    open fun debug(tag: String, message: String?) {
    }
}
