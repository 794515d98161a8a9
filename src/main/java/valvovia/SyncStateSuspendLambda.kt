/*
 * Suspend lambda that copies sourceState's value into the MutableState held by targetStateRef.
 * invoke builds a fresh instance bound to the given continuation and runs it immediately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class SyncStateSuspendLambda(
  val targetStateRef: Ref.ObjectRef<MutableState<Any?>>,
  val sourceState: MutableState<Any?>,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

  override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
    (create(p1, p2) as SyncStateSuspendLambda).invokeSuspend(Result.success(Unit))

  override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> =
    SyncStateSuspendLambda(targetStateRef, sourceState, completion as Continuation<Any?>)

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failure delivered on resume is rethrown before any state is written.
    result.getOrThrow()
    // The ref's element is read only when this runs, so the write goes to whichever state the ref
    // holds at that moment.
    targetStateRef.element.value = sourceState.value
    return Unit
  }

}
