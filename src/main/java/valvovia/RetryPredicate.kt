package valvovia

import kotlinx.coroutines.flow.FlowCollector

// Gives up once the attempt count reaches the limit, otherwise lets the action decide.
class RetryPredicate(
    val maxAttempts: Long,
    val action: suspend (Throwable) -> Boolean,
) : suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
    override suspend fun invoke(
        collector: FlowCollector<*>,
        failure: Throwable,
        attempt: Long,
    ): Boolean = when {
        // With maxAttempts 3, attempts 0, 1 and 2 consult action; attempt 3 and later always stop.
        attempt >= maxAttempts -> false
        else -> action(failure)
    }
}
