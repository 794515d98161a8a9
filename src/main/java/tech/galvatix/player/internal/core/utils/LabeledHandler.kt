package tech.galvatix.player.internal.core.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * a Handler extension with the functionality of determining the runnable by the dedicated ID.
 * This class can be used only in the main thread.
 */
internal class LabeledHandler(mainLooper: Looper) : Handler(mainLooper) {
    /**
     * Each instance takes the next serial from a shared counter, so default ids differ between
     * handlers; the counter is a plain var with no locking.
     */
    private val serial: Int = serialCounter++

    /**
     * Checks if there is an active Runnable. It may be Runnable that has its own or this instance [serial].
     * @param runnableId can be the runnable identifier if the Runnable has its own ID.
     *  If the id is not passed, the probability of true will be greater than with its own id when
     *  the same Runnable is posted twice.
     * @return `false` if there is no Runnable with same id. `true` otherwise.
     */
    fun hasActiveRunnable(runnableId: Int = serial): Boolean {
        return hasMessages(runnableId)
    }

    /**
     * Posts the runnable to be executed after specific delay
     * @param delay time in milliseconds to wait before execution
     * @param runnableId unique id to be associated with the Runnable. Will be `LabeledHandler::serial`
     *  if not passed.
     * @param func Runnable to be executed after delay
     */

    fun postDelayed(delay: Long, runnableId: Int = serial, func: () -> Unit): Boolean {
        // The lambda becomes the message callback and what carries the id, so hasMessages and
        // removeMessages can find it by id.
        val message = Message.obtain(this) { func.invoke() }
        message.what = runnableId

        // Returns false if the looper is exiting.
        return sendMessageDelayed(message, delay)
    }

    /**
     * Removes unexecuted [Runnable]s associated with the [runnableId]. Will be `LabeledHandler::serial`
     * if not passed.
     */
    fun removeMessage(runnableId: Int = serial) {
        removeMessages(runnableId)
    }

    private companion object {
        const val DEFAULT_LABEL = 0
        var serialCounter = DEFAULT_LABEL
    }
}
