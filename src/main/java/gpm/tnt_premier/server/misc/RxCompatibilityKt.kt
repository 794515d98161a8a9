/*
 * Wraps a suspend function as an RxJava Single: each subscription launches it in the given
 * coroutine scope. Success goes to onSuccess, failures to tryOnError, and disposal cancels the
 * job.
 */
@file:JvmName("RxCompatibilityKt")

package gpm.tnt_premier.server.misc

import io.reactivex.Single
import io.reactivex.SingleEmitter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun <RESULT> launchInScope(
    scope: CoroutineScope,
    action: suspend () -> RESULT,
    emitter: SingleEmitter<RESULT>
) {
    val job = scope.launch {
        try {
            // A null result makes !! throw, and that error goes to tryOnError.
            emitter.onSuccess(action()!!)
        } catch (e: Throwable) {
            emitter.tryOnError(e)
        }
    }
    emitter.setCancellable { job.cancel() }
}

fun <RESULT> toRxSingle(
    scope: CoroutineScope,
    action: suspend () -> RESULT
): Single<RESULT> = Single.create { launchInScope(scope = scope, action, emitter = it) }

/**
 * The same as toRxSingle(scope, action), called on the scope.
 */
@JvmName("toRxSingleInScope")
fun <RESULT> CoroutineScope.toRxSingle(action: suspend () -> RESULT): Single<RESULT> = toRxSingle(this, action)
