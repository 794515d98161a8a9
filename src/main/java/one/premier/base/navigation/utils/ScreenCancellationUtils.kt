package one.premier.base.navigation.utils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import valvovia.ScreenCancellationResult

import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.ScreenTransactionIdentifier

/**
 * Dispatches a screen cancellation result to the result collector.
 * Broadcasts a cancellation result for the given screen arguments,
 * allowing interested flows to be notified.
 *
 * @param args The screen transaction identifier
 */
fun ScreenResultDispatcher.dispatchCancelRequest(
    args: ScreenTransactionIdentifier,
) {
    // Both the args class and identifier are sent, so listeners of a different args type with the
    // same identifier do not match.
    dispatch(ScreenCancellationResult(args::class.java, args.identifier))
}

/**
 * Returns a flow that emits when a screen cancellation event occurs.
 * The flow emits Unit whenever a cancellation result for the specified
 * screen arguments is dispatched.
 *
 * @param args The screen transaction identifier to monitor for cancellations
 */
fun ScreenResultDispatcher.getScreenCancellationEvent(args: ScreenTransactionIdentifier): Flow<Unit> {
    // Emits on every matching dispatch, not just the first.
    return result
        .filterIsInstance<ScreenCancellationResult>()
        .filter { result -> result.argsClass == args::class.java && result.identifier == args.identifier }
        .map { }
}

/**
 * Routes to a screen identified by [args] by executing [routing], then waits
 * for a result. If the coroutine is cancelled while waiting,
 * [onCancellation] is invoked before rethrowing the cancellation.
 *
 * @param args the identifier for the screen to route to
 * @param routing action that performs the navigation to the screen
 * @param onCancellation called when the waiting coroutine is cancelled, defaults to dispatching a cancellation request
 * @return the result emitted by the destination screen matching [args]
 */
suspend inline fun <reified T : ScreenTransactionIdentifier, reified R : ScreenResultDispatcher.Result> ScreenResultDispatcher.routeToScreenWithResult(
    args: T,
    routing: (T) -> Unit,
    noinline onCancellation: () -> Unit = { dispatchCancelRequest(args) },
): R {
    routing(args)

    // Kotlin's coroutine CancellationException is an alias of the java.util.concurrent one, so
    // this catch sees coroutine cancellation.
    return try {
        // Only the identifier is compared here, not the args class; the first matching R ends the
        // wait.
        result.filterIsInstance<R>()
            .first { result -> result.identifier == args.identifier }
    } catch (e: CancellationException) {
        onCancellation()
        // Rethrown so cancellation still propagates; swallowing it would make the caller keep
        // running.
        throw e
    }
}
