/*
 * Single-method factory producing a log wrapper per tag, usable as a lambda.
 */
package gpm.tnt_premier.logger

fun interface ILoggerFactory {

    fun create(tag: String): AbstractLogWrapper
}
