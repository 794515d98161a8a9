/*
 * Handler that tags each posted lambda with a what code, by default its jobId, so pending lambdas
 * can be queried or removed by that code.
 */
package tech.galvatix.player.common.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

class LabeledHandler(mainLooper: Looper) : Handler(mainLooper) {
    /**
     * Each new handler takes the shared counter and then increments it, so handlers get 0, 1, 2
     * and so on.
     */
    @Suppress("DEPRECATION")
    val jobId = id++

    fun hasActiveRunnable(runnableId: Int = jobId) = hasMessages(runnableId)

    fun postDelayed(delay: Long, runnableId: Int = jobId, func: () -> Unit) =
        sendMessageDelayed(Message.obtain(this) { func() }.also { it.what = runnableId }, delay)

    fun removeMessage(runnableId: Int = jobId) = removeMessages(runnableId)

    companion object {
        @Suppress("DEPRECATION")
        private var id = 0
    }
}
