/*
 * A two-argument suspend block that pushes a value from a PageFetcherSnapshotState into one of its
 * channels. Kind 0 sends h through j, and any other kind sends g through i. invoke makes a fresh
 * copy through create, keeping the same state and kind, and runs it at once. trySend does not
 * wait, so the block finishes in a single step and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.paging.PageFetcherSnapshotState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PageFetcherSendLambda(
    @JvmField val pageFetcherSnapshotState: PageFetcherSnapshotState<*, *>,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The value argument is ignored; copies differ only in their completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> PageFetcherSendLambda(pageFetcherSnapshotState, completion as Continuation<Any?>, 0)
        else -> PageFetcherSendLambda(pageFetcherSnapshotState, completion as Continuation<Any?>, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PageFetcherSendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // A failure delivered on resume is rethrown before anything is sent.
                result.getOrThrow()
                // The outcome of trySend is not checked, so nothing reports whether the value was
                // taken.
                pageFetcherSnapshotState.j.trySend(pageFetcherSnapshotState.h)
            }
            else -> {
                result.getOrThrow()
                pageFetcherSnapshotState.i.trySend(pageFetcherSnapshotState.g)
            }
        }
        return Unit
    }
}
