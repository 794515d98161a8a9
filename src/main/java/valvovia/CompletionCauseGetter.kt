package valvovia

/**
 * Function object that returns a task's completionCause, which may be null.
 */
object CompletionCauseGetter : (CompletableTask) -> Throwable? {
    override fun invoke(it: CompletableTask): Throwable? = it.completionCause
}
