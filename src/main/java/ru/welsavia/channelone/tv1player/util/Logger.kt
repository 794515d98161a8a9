/*
 * Declares a logging contract with verbose, debug, info, warning and error levels. Each level
 * takes a nullable message and optionally a sub-tag, and warnings and errors may also carry a
 * throwable.
 */
package ru.welsavia.channelone.tv1player.util

public interface Logger {

    public fun v(message: String?)
    public fun v(subTag: String, message: String?)

    public fun d(message: String?)
    public fun d(subTag: String, message: String?)

    public fun i(message: String?)
    public fun i(subTag: String, message: String?)

    public fun w(message: String?)
    public fun w(subTag: String, message: String?)
    public fun w(message: String?, e: Throwable?)
    public fun w(subTag: String, message: String?, e: Throwable?)

    public fun e(message: String?)
    public fun e(subTag: String, message: String?)
    public fun e(message: String?, e: Throwable?)
    public fun e(subTag: String, message: String?, e: Throwable?)
}
