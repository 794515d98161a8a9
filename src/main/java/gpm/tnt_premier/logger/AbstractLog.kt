package gpm.tnt_premier.logger

/**
 * A logger bound to one tag: writes messages and errors under that tag.
 */
abstract class AbstractLog(val tag: String) {

    abstract fun message(message: String?)

    abstract fun error(throwable: Throwable?)
}
