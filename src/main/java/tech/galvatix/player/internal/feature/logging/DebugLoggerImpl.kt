/*
 * A Logger that discards every message: each of the six level methods has an empty body, so calls
 * to it produce no output and no side effects.
 */
package tech.galvatix.player.internal.feature.logging

/**
 * Logger that drops all messages.
 */
@Suppress("EmptyFunctionBlock")
class DebugLoggerImpl : Logger {

    override fun v(tag: String?, msg: String?, t: Throwable?) {
    }

    override fun d(tag: String?, msg: String?, t: Throwable?) {
    }

    override fun i(tag: String?, msg: String?, t: Throwable?) {
    }

    override fun w(tag: String?, msg: String?, t: Throwable?) {
    }

    override fun e(tag: String?, msg: String?, t: Throwable?) {
    }

    override fun wtf(tag: String?, msg: String?, t: Throwable?) {
    }
}
