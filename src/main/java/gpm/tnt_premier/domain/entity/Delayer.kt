/*
 * Runs one action after a delay and delivers it on the given scheduler; each new delay call
 * replaces any pending one, and cancel either drops the pending action or runs it at once.
 */
package gpm.tnt_premier.domain.entity

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class Delayer(
    private val observeOn: Scheduler,
    private val timeMs: Long,

    ) {

    private var currAction: (() -> Unit)? = null
    /**
     * Assigning disposes the previous timer, so at most one timer is pending.
     */
    private var disposable: Disposable? = null
        set(value) {
            field?.dispose()
            field = value
        }

    /**
     * Stops the timer; with invokeAction true, the pending action runs now on the caller's thread.
     */
    fun cancel(invokeAction: Boolean = false) {
        disposable = null
        val action = currAction
        currAction = null
        if (invokeAction) {
            action?.invoke()
        }
    }

    fun delay(timeMs: Long? = null, action: () -> Unit) {
        currAction = action
        disposable = Completable.timer(
            timeMs ?: this.timeMs,
            TimeUnit.MILLISECONDS
        )
            .observeOn(observeOn)
            .subscribe {
                action.invoke()
                currAction = null
            }
    }

}
