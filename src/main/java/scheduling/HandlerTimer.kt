package scheduling

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * A TimerScheduler on a Handler: a task is registered in tasks under a message id, and when the
 * message with that id is delivered its task runs (EventBatcher removes, registers and sends its
 * flush message this way).
 */
class HandlerTimer(looper: Looper) : Handler(looper), TimerScheduler {
    val tasks: MutableMap<Int, Runnable> = mutableMapOf()

    override fun handleMessage(msg: Message) {
        tasks[msg.what]?.run()
    }
}
