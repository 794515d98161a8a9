/*
 * Delivers a task's failure to one registered handler, chosen by kind. A completion handler is
 * always notified, while a failure holder is notified only if it has a listener.
 */
package valvovia

import ru.rustore.sdk.core.tasks.Task

class TaskFailureLambda(
    val task: Task<*>,
    val error: Throwable,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(handler: Any?) {
        when (kind) {
            0 -> {
                val completionHandler = handler as CompletionListenerHandler
                // The notification is handed to task.runWithFallbackToMain together with the
                // handler's executor rather than run inline.
                task.runWithFallbackToMain(
                    completionHandler.executor,
                    NotifyAction(26, completionHandler, error)
                )
            }
            else -> {
                val failureHolder = handler as FailureListenerHolder
                val onFailureListener = failureHolder.listener
                // A holder without a listener is skipped, and nothing is scheduled for it.
                if (onFailureListener != null) {
                    val failureExecutor = failureHolder.executor
                    task.runWithFallbackToMain(
                        failureExecutor,
                        FailureNotifyAction(onFailureListener, error, 1)
                    )
                }
            }
        }
    }
}
