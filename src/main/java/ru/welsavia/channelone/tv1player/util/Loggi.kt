package ru.welsavia.channelone.tv1player.util

import android.util.Log

/**
 * The SDK's logger: writes to logcat under a tag set once at start (setTag), with an optional
 * subTag in front of the message; nothing is written while it is switched off (setIsEnabled).
 */
object Loggi : Logger {

    private var tag: String = "Loggi"
    private var isEnabled: Boolean = true

    @JvmStatic
    fun setTag(tag: String) {
        this.tag = tag
    }

    @JvmStatic
    fun setIsEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    private fun log(priority: Int, subTag: String?, message: String?, e: Throwable? = null) {
        if (!isEnabled) return
        val text = if (subTag == null) message.toString() else "$subTag: $message"
        Log.println(priority, tag, if (e == null) text else text + "\n" + Log.getStackTraceString(e))
    }

    override fun v(message: String?) = log(Log.VERBOSE, null, message)

    override fun v(subTag: String, message: String?) = log(Log.VERBOSE, subTag, message)

    override fun d(message: String?) = log(Log.DEBUG, null, message)

    override fun d(subTag: String, message: String?) = log(Log.DEBUG, subTag, message)

    override fun i(message: String?) = log(Log.INFO, null, message)

    override fun i(subTag: String, message: String?) = log(Log.INFO, subTag, message)

    override fun w(message: String?) = log(Log.WARN, null, message)

    override fun w(subTag: String, message: String?) = log(Log.WARN, subTag, message)

    override fun w(message: String?, e: Throwable?) = log(Log.WARN, null, message, e)

    override fun w(subTag: String, message: String?, e: Throwable?) = log(Log.WARN, subTag, message, e)

    override fun e(message: String?) = log(Log.ERROR, null, message)

    override fun e(subTag: String, message: String?) = log(Log.ERROR, subTag, message)

    override fun e(message: String?, e: Throwable?) = log(Log.ERROR, null, message, e)

    override fun e(subTag: String, message: String?, e: Throwable?) = log(Log.ERROR, subTag, message, e)
}
