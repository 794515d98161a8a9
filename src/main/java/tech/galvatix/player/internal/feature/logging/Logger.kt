/*
 * Logging contract with one method per level, from v through wtf; tag and message may be null, and
 * the throwable defaults to null.
 */
package tech.galvatix.player.internal.feature.logging

interface Logger {
    fun v(tag: String?, msg: String?, t: Throwable? = null)
    fun d(tag: String?, msg: String?, t: Throwable? = null)
    fun i(tag: String?, msg: String?, t: Throwable? = null)
    fun w(tag: String?, msg: String?, t: Throwable? = null)
    fun e(tag: String?, msg: String?, t: Throwable? = null)
    fun wtf(tag: String?, msg: String?, t: Throwable? = null)
}
