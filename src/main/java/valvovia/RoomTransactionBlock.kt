package valvovia

import androidx.room.RoomDatabase
import androidx.room.TransactionElement

import kotlin.Result
import kotlin.coroutines.ContinuationInterceptor

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.asContextElement

// Runs the block on the current interceptor with the transaction id bound, then resumes the waiting caller with its result.
public suspend fun CoroutineScope.RoomTransactionBlock(
    roomDatabase: RoomDatabase,
    cancellableContinuationImpl: CancellableContinuation<Any?>,
    function2: suspend CoroutineScope.() -> Any?
) {
    // Throws if the context has no interceptor. The block then runs on that same dispatcher.
    val dispatcher = checkNotNull(coroutineContext[ContinuationInterceptor.Key])
    val transactionElement = TransactionElement(dispatcher)
    // Binds suspendingTransactionId to this element's identity hash for the duration of the block.
    val transactionId = roomDatabase.suspendingTransactionId.asContextElement(System.identityHashCode(transactionElement))
    val newContext = dispatcher.plus(transactionElement).plus(transactionId)
    // If the block throws, the exception propagates and resumeWith is never called.
    cancellableContinuationImpl.resumeWith(Result.success(withContext(newContext, function2)))
}
