/*
 * Runs work on this Executor and exposes its outcome as a Task. Anything the block throws becomes
 * the task's error result. The future returned by execute is handed to the task's completion
 * listeners.
 */
package ru.rustore.sdk.executor

import listener.ExecutorCancelListener
import ru.rustore.sdk.core.tasks.Task

public fun <R> Executor.executeCallbackTask(
    onFinishBlock: ((Throwable) -> Unit)? = null,
    block: Task<R>.TaskResultProvider.() -> Unit,
): Task<R> {
    val (task: Task<R>, taskResultProvider: Task<R>.TaskResultProvider) = Task.create<R>()
    val future = this.execute {
        try {
            // The block must set the result itself through the provider. Only a thrown exception
            // is recorded automatically.
            taskResultProvider.block()
        } catch (e: Throwable) {
            taskResultProvider.setTaskErrorResult(e)
        }
    }
    task.addOnCompletionListener(ExecutorCancelListener(this), CallbackCompletionListener(future, this, onFinishBlock))
    return task
}

public fun <R> Executor.executeTask(
    onFinishBlock: ((Throwable) -> Unit)? = null,
    block: () -> R,
): Task<R> {
    val (task: Task<R>, taskResultProvider: Task<R>.TaskResultProvider) = Task.create<R>()
    val future = this.execute {
        try {
            // If block() throws, the success result is never set and the catch records the error
            // instead.
            taskResultProvider.setTaskSuccessResult(block())
        } catch (e: Throwable) {
            taskResultProvider.setTaskErrorResult(e)
        }
    }
    task.addOnCompletionListener(ExecutorCancelListener(this), TaskCompletionListener(future, this, onFinishBlock))
    return task
}
