/*
 * Continuation for a suspended MultiProcessCoordinator.tryLock call. It keeps the mutex, the input
 * stream, the file lock and the shared flag across suspension. When resumed, it stores the
 * incoming value, sets the label's sign bit and calls tryLock again with itself, returning that
 * result directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.datastore.core.MultiProcessCoordinator
import java.io.FileInputStream
import java.nio.channels.FileLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class TryLockContinuation(
    val coordinator: MultiProcessCoordinator,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion)
{
    var mutex: Mutex? = null

    var inputStream: FileInputStream? = null

    var fileLock: FileLock? = null

    var isShared: Boolean = false

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return coordinator.tryLock(null, this)
    }
}
