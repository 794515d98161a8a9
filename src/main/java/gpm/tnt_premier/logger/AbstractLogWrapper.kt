/*
 * Backend contract that Logger forwards each tagged message or error to.
 */
package gpm.tnt_premier.logger

abstract class AbstractLogWrapper {

    abstract fun message(tag: String, message: String?)

    abstract fun error(tag: String, throwable: Throwable?)
}
