/*
 * Runs a submitted runnable during the next draw of the activity's decor view, rather than at the
 * moment it is submitted. execute stores the runnable and either forces a redraw or, before the
 * listener exists, posts attaching itself as the draw listener. onDraw takes the stored runnable
 * and runs it. The listener detaches once the activity's reporter says fully drawn, or when a draw
 * finds nothing pending after the deadline. Detaching goes through the posted run.
 */
package valvovia

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity

class FullyDrawnExecutor(
    val activity: ComponentActivity,
) : FullyDrawnReportExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    @Volatile
    var pendingRunnable: Runnable? = null
    @Volatile
    var listenerAdded = false
    /**
     * Fixed at construction to ten seconds after this executor is created; after that, any draw
     * with nothing pending detaches the listener.
     */
    val deadlineMillis = SystemClock.uptimeMillis() + DIRECT_SUBMIT_DEADLINE_MILLIS

    fun addDrawListener(contentView: View) {
        if (!listenerAdded) {
            listenerAdded = true
            contentView.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        // Only the latest runnable is kept, so a second execute before the next draw replaces the
        // first.
        synchronized(this) { this.pendingRunnable = runnable }
        val decor = activity.window.decorView
        if (listenerAdded) {
            // invalidate is only legal on the main thread, so other threads ask for the redraw
            // with postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decor.invalidate()
            } else {
                decor.postInvalidate()
            }
        } else {
            decor.postOnAnimation { addDrawListener(decor) }
        }
    }

    override fun onDraw() {
        // Takes and clears the runnable under the same lock as execute, so each submitted runnable
        // runs at most once.
        val runnable = synchronized(this) { pendingRunnable.also { pendingRunnable = null } }
        runnable?.let {
            it.run()
            if (activity.fullyDrawnReporter.isFullyDrawnReported) {
                listenerAdded = false
                // The listener is removed in a posted run() as we are currently in onDraw().
                activity.window.decorView.post(this)
            }
        } ?: run {
            if (SystemClock.uptimeMillis() > deadlineMillis) {
                listenerAdded = false
                activity.window.decorView.post(this)
            }
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }

    companion object {
        private const val DIRECT_SUBMIT_DEADLINE_MILLIS = 10000L
    }
}
