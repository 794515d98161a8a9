/*
 * A single Runnable that does one of many unrelated jobs, chosen by the integer kind fixed at
 * construction; target is the object the job acts on, and argument is its payload. run dispatches
 * on kind, and a few jobs go through helper methods: kind 12 drains a SequentialExecutor queue, 13
 * tracks a running work spec, and 15 pumps a WebSocket client's outgoing queue and then closes its
 * socket. The constructors differ in which parameter becomes target and which becomes argument, so
 * each kind must be built with the constructor whose order matches its branch in run.
 */
package valvovia

import android.os.IBinder
import android.view.View

import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.ScrollingTabContainerView
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.media3.session.legacy.MediaBrowserServiceCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.work.impl.background.greedy.DelayedWorkTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

import com.bumptech.glide.request.ResourceCallback
import com.bumptech.glide.util.Executors
import com.google.ads.interactivemedia.pal.NonceManager
import com.google.ads.interactivemedia.pal.zzar
import com.google.ads.interactivemedia.pal.zzav
import com.google.common.util.concurrent.ListenableFuture
import com.squareup.picasso.Transformation

import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.logging.Level

import javax.net.ssl.SSLException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl

import org.java_websocket.AbstractWebSocket
import org.java_websocket.WebSocket
import org.java_websocket.WebSocketImpl
import org.java_websocket.client.WebSocketClient
import org.junit.internal.runners.JUnit4ClassRunner
import org.junit.runner.notification.RunNotifier

class TaskRunnable3 : Runnable {
    /**
     * Selects the branch in run; numbers with no branch of their own fall into the final else
     * branch.
     */
    val kind: Int
    /**
     * The object each job acts on; every branch casts it to the type it expects, so a mismatched
     * kind fails with ClassCastException.
     */
    val target: Any?
    var argument: Any?

    constructor(futureToObserve: ListenableFuture<*>, continuation: CancellableContinuationImpl<*>) {
        this.kind = 14
        this.argument = futureToObserve
        this.target = continuation
    }

    /**
     * An Error thrown while draining puts the executor back to IDLE under the queue lock, so a
     * later submission can start a new worker, and then rethrows it.
     */
    private fun runWorker() {
        try {
            workOnQueue()
        } catch (e: Error) {
            val sequentialExecutor = target as SequentialExecutor
            synchronized(sequentialExecutor.queue) {
                // 1 = IDLE
                sequentialExecutor.workerRunningState = 1
            }
            throw e
        }
    }

    /**
     * Only one worker drains at a time: if the state is already RUNNING on the first pass, this
     * returns at once; otherwise it marks RUNNING, counts the run, and then takes tasks until the
     * queue is empty, when it sets IDLE and returns.
     */
    fun workOnQueue() {
        var hasSetRunning = false
        var interruptedDuringTask = false
        try {
            while (true) {
                val sequentialExecutor = target as SequentialExecutor
                synchronized(sequentialExecutor.queue) {
                    if (!hasSetRunning) {
                        // 4 = RUNNING
                        if (sequentialExecutor.workerRunningState == 4) {
                            return
                        }
                        sequentialExecutor.workerRunCount += 1L
                        sequentialExecutor.workerRunningState = 4
                        hasSetRunning = true
                    }
                    // argument holds the task being run, which lets toString report it; it is
                    // cleared after each task.
                    argument = sequentialExecutor.queue.poll() as Runnable?
                    if (argument == null) {
                        sequentialExecutor.workerRunningState = 1
                        return
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not leak
                // into the next; the flags are OR-ed together and restored on the thread in the
                // finally block.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                try {
                    (argument as Runnable).run()
                } catch (e: Exception) {
                    // An Exception from one task is logged and draining goes on; an Error escapes
                    // to runWorker.
                    SequentialExecutor.log.get().log(Level.SEVERE, "Exception while executing runnable " + argument, e)
                } finally {
                    argument = null
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Kind 13: argument is a work spec id. Only a running spec with constraints is recorded, under
     * mLock, and gets a constraints-listening job, both keyed by its generational id.
     */
    private fun trackRunningWorkSpec() {
        val workSpec: WorkSpec? = (target as SystemForegroundDispatcher).mWorkManagerImpl.processor.getRunningWorkSpec(argument as String)
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized((target as SystemForegroundDispatcher).mLock) {
                (target as SystemForegroundDispatcher).mWorkSpecById.put(workSpec.generationalId(), workSpec)
                val systemForegroundDispatcher = target as SystemForegroundDispatcher
                val job = systemForegroundDispatcher.mConstraintsTracker.listen(workSpec, systemForegroundDispatcher.mTaskExecutor.taskCoroutineDispatcher, target as SystemForegroundDispatcher)
                (target as SystemForegroundDispatcher).mTrackedWorkSpecs.put(workSpec.generationalId(), job)
            }
        }
    }

    /**
     * Closes the client's socket if one exists; an IOException on close goes to the client's error
     * callback instead of propagating.
     */
    fun closeSocket() {
        val client = target as WebSocketClient
        try {
            val socket = client.socket
            if (socket != null) {
                socket.close()
            }
        } catch (e: IOException) {
            client.onWebsocketError(argument as WebSocketClient, e)
        }
    }

    /**
     * Only kind 12 gets a custom string: the running task if there is one, otherwise the state
     * name, e.g. state 2 gives SequentialExecutorWorker{state=QUEUING}.
     */
    override fun toString(): String {
        if (kind != 12) {
            return super.toString()
        }
        val runnable = argument as Runnable?
        if (runnable != null) {
            return "SequentialExecutorWorker{running=" + runnable + "}"
        }
        val str = when ((target as SequentialExecutor).workerRunningState) {
            1 -> "IDLE"
            2 -> "QUEUING"
            3 -> "QUEUED"
            4 -> "RUNNING"
            else -> "null"
        }
        return "SequentialExecutorWorker{state=" + str + "}"
    }

    @Throws(IOException::class)
    fun writeOutgoingQueue() {
        val client = target as WebSocketClient
        // Blocks on take until a buffer is queued, writing and flushing each one, until the thread
        // is interrupted.
        while (!Thread.interrupted()) {
            try {
                val take = client.engine.outQueue.take()
                client.ostream.write(take.array(), 0, take.limit())
                client.ostream.flush()
            } catch (e: InterruptedException) {
                // On interrupt, writes whatever is still queued before returning, then sets the
                // interrupt flag again so the caller can see it.
                for (byteBuffer in client.engine.outQueue) {
                    client.ostream.write(byteBuffer.array(), 0, byteBuffer.limit())
                    client.ostream.flush()
                }
                Thread.currentThread().interrupt()
                return
            }
        }
    }

    override fun run() {
        when (kind) {
            // Lost-connection check: argument is a scratch list that is filled with a copy of the
            // connections and emptied afterwards.
            0 -> {
                val connections = argument as ArrayList<WebSocket>
                connections.clear()
                try {
                    val abstractWebSocket = target as AbstractWebSocket
                    connections.addAll(abstractWebSocket.connections)
                    // Connections whose last pong is older than 1.5 timeouts get closed; because
                    // the comparison is against System.nanoTime, a 60-second timeout stored as
                    // 60e9 closes any connection that has been silent for more than 90 seconds.
                    val minimumPongTime = synchronized(abstractWebSocket.syncConnectionLost) {
                        (System.nanoTime() - abstractWebSocket.connectionLostTimeout * 1.5).toLong()
                    }
                    // Open connections with a recent pong are pinged; non-WebSocketImpl entries
                    // are skipped, and any exception ends the pass quietly.
                    for (webSocket in connections) {
                        val log = abstractWebSocket.log
                        if (webSocket !is WebSocketImpl) {
                            continue
                        }
                        if (webSocket.lastPong < minimumPongTime) {
                            log.trace("Closing connection due to no pong received: {}", webSocket)
                            webSocket.closeConnection(1006, "The connection was closed because the other endpoint did not respond with a pong in time. For more information check: https://github.com/TooTallNate/Java-WebSocket/wiki/Lost-connection-detection")
                        } else if (webSocket.isOpen) {
                            webSocket.sendPing()
                        } else {
                            log.trace("Trying to ping a non open connection: {}", webSocket)
                        }
                    }
                } catch (e: Exception) {
                }
                connections.clear()
            }
            // Opens a pending overflow popup: the popup is only kept on the presenter if the menu
            // view is attached to a window and tryShow succeeds; the posted-runnable marker is
            // cleared either way.
            1 -> {
                val overflowMenuPopup = argument as OverflowMenuPopup
                val presenter = target as ActionMenuPresenter
                if (presenter.mMenu != null) {
                    presenter.mMenu.changeMenuMode()
                }
                val view = presenter.mMenuView as View?
                if (view != null && view.windowToken != null && overflowMenuPopup.tryShow()) {
                    presenter.mOverflowPopup = overflowMenuPopup
                }
                presenter.mPostedOpenRunnable = null
            }
            // Kind 2 only rethrows: target is the original exception, wrapped together with the
            // transformation's key.
            2 -> throw RuntimeException("Transformation " + (argument as Transformation).key() + " crashed with exception.", target as RuntimeException)
            // Runs the batched change animations: each old view slides by (toX - fromX, toY -
            // fromY) and fades to 0, and each new view slides back to zero offset and fades to 1;
            // each holder that gets an animation is added to mChangeAnimations.
            3 -> {
                val defaultItemAnimator = target as DefaultItemAnimator
                val changes = argument as ArrayList<DefaultItemAnimator.ChangeInfo>
                for (changeInfo in changes) {
                    val changeAnimations = defaultItemAnimator.mChangeAnimations
                    val oldHolder = changeInfo.oldHolder
                    val view = oldHolder?.itemView
                    val newHolder = changeInfo.newHolder
                    val newView = newHolder?.itemView
                    if (view != null) {
                        val duration = view.animate().setDuration(defaultItemAnimator.changeDuration)
                        changeAnimations.add(changeInfo.oldHolder)
                        duration.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
                        duration.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
                        duration.alpha(0.0f).setListener(androidx.recyclerview.widget.n(defaultItemAnimator, changeInfo, duration, view)).start()
                    }
                    if (newView != null) {
                        val animate = newView.animate()
                        changeAnimations.add(changeInfo.newHolder)
                        animate.translationX(0.0f).translationY(0.0f).setDuration(defaultItemAnimator.changeDuration).alpha(1.0f).setListener(androidx.recyclerview.widget.o(defaultItemAnimator, changeInfo, animate, newView)).start()
                    }
                }
                // Empties the batch and takes it off the pending list so it is not started twice.
                changes.clear()
                defaultItemAnimator.mChangesList.remove(changes)
            }
            // Logs, then hands the delayed work spec to the immediate scheduler.
            4 -> {
                val logger = androidx.work.Logger.get()
                val tag = DelayedWorkTracker.TAG
                val workSpec = argument as WorkSpec
                logger.debug(tag, "Scheduling work " + workSpec.id)
                (target as DelayedWorkTracker).mImmediateScheduler.schedule(workSpec)
            }
            // Takes the callback's lock before the holder's lock. If the callback is still
            // registered with a direct-executor entry, it gets the failure; a Throwable from it is
            // wrapped in WrappedError. finish is called after the check, whether or not the
            // callback was notified.
            5 -> {
                synchronized((argument as ResourceCallback).lock) {
                    synchronized(target as RequestHolder) {
                        val listeners = (target as RequestHolder).listeners
                        val resourceCallback = argument as ResourceCallback
                        if (listeners.callbacks.contains(CallbackEntry(resourceCallback, Executors.directExecutor()))) {
                            val requestHolder = target as RequestHolder
                            val failedCallback = argument as ResourceCallback
                            try {
                                failedCallback.onLoadFailed(requestHolder.exception)
                            } catch (e: Throwable) {
                                throw WrappedError(e)
                            }
                        }
                        (target as RequestHolder).finish()
                    }
                }
            }
            6 -> (target as JUnit4ClassRunner).runMethods(argument as RunNotifier)
            // Maps argument under the lock and posts only on a change: null to a value posts, a
            // value to a different value or to null posts, and null to null posts nothing.
            7 -> {
                synchronized((target as TaskExecutorObserver).lock) {
                    val newValue = (target as TaskExecutorObserver).mapper.apply(argument)
                    val taskExecutorObserver = target as TaskExecutorObserver
                    val currentValue = taskExecutorObserver.currentValue
                    if (currentValue == null && newValue != null) {
                        taskExecutorObserver.currentValue = newValue
                        taskExecutorObserver.output.postValue(newValue)
                    } else if (currentValue != null && currentValue != newValue) {
                        val observer = target as TaskExecutorObserver
                        observer.currentValue = newValue
                        observer.output.postValue(newValue)
                    }
                }
            }
            // If an entry keyed by the binder is removed, that entry is unlinked from the binder's
            // death notifications.
            8 -> {
                val binder = (argument as androidx.media3.session.legacy.J).a.binder
                val record = ((target as MediaServiceBinder).service as MediaBrowserServiceCompat).f
                    .remove(binder) as androidx.media3.session.legacy.x?
                if (record != null) {
                    binder.unlinkToDeath(record, 0)
                }
            }
            9 -> (argument as ValueConsumer).accept(target)
            // Resumes the continuation with Unit through resumeUndispatched on the dispatcher in
            // argument.
            10 -> with(target as CancellableContinuation<Unit>) {
                (argument as ExecutorCoroutineDispatcherImpl).resumeUndispatched(Unit)
            }
            // Centers the tab: with left 500, a container 400 wide and a tab 100 wide, it scrolls
            // to 500 - (400 - 100) / 2 = 350; the pending selector is cleared afterwards.
            11 -> {
                val tabView = argument as View
                val left = tabView.left
                val scrollingTabContainerView = target as ScrollingTabContainerView
                scrollingTabContainerView.smoothScrollTo(left - (scrollingTabContainerView.width - tabView.width) / 2, 0)
                scrollingTabContainerView.mTabSelector = null
            }
            12 -> runWorker()
            13 -> trackRunningWorkSpec()
            // A cancelled future cancels the continuation; otherwise its value resumes it, and an
            // ExecutionException resumes it with the exception's cause.
            14 -> {
                val cancellableContinuationImpl = target as CancellableContinuationImpl<Any?>
                val future = argument as ListenableFuture<*>
                if (future.isCancelled) {
                    cancellableContinuationImpl.cancel()
                } else {
                    try {
                        cancellableContinuationImpl.resumeWith(Result.success(AbstractResolvableFuture.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        cancellableContinuationImpl.resumeWith(Result.failure(e.cause!!))
                    }
                }
            }
            // Writer thread for a WebSocket client: it names itself after its thread id, and when
            // it stops, for whatever reason, the socket is closed in the finally block.
            15 -> {
                Thread.currentThread().name = "WebSocketWriteThread-" + Thread.currentThread().id
                try {
                    writeOutgoingQueue()
                } catch (e: IOException) {
                    val client = target as WebSocketClient
                    // Only SSL errors reach the client's onError; every IOException ends the
                    // transport through eot.
                    if (e is SSLException) {
                        client.onError(e)
                    }
                    client.engine.eot()
                } finally {
                    closeSocket()
                }
            }
            // Detaches the observer in target from the lifecycle in argument.
            16 -> (argument as Lifecycle).removeObserver(target as LifecycleObserver)
            17 -> {
                // Any Throwable in this branch is swallowed.
                try {
                    System.currentTimeMillis()
                    (target as com.huawei.hms.ads.identifier.a_2).c.offer(argument as IBinder)
                } catch (e: Throwable) {
                    // ignored
                }
            }
            else -> {
                // Every kind without a branch above lands here; it reposts this same runnable with
                // postDelayed, so it keeps running again.
                NonceManager.zzh((argument as zzar).zza)
                val scheduler = target as zzav
                scheduler.a.postDelayed(this, scheduler.b.zzd())
            }
        }
    }

    /**
     * argument takes the first value and target the second, the reverse of the (kind, first,
     * second) constructor.
     */
    constructor(first: Any?, second: Any?, z: Boolean, kind: Int) {
        this.kind = kind
        this.argument = first
        this.target = second
    }

    /**
     * Kind 12: a worker for the given executor, starting with no current task.
     */
    constructor(sequentialExecutor: SequentialExecutor) {
        this.kind = 12
        this.target = sequentialExecutor
        this.argument = null
    }

    /**
     * target takes the first value and argument the second.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.target = first
        this.argument = second
    }

    /**
     * Kind 0: the lost-connection check, with a fresh scratch list as argument.
     */
    constructor(abstractWebSocket: AbstractWebSocket) {
        this.kind = 0
        this.target = abstractWebSocket
        this.argument = ArrayList<WebSocket>()
    }
}
