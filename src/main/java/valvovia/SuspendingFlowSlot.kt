package valvovia

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.NONE
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.EMPTY_RESUMES
import kotlinx.coroutines.internal.value
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Collector slot that can suspend its owner until it is resumed.
 */
internal class SuspendingFlowSlot : AbstractSharedFlowSlot<SlotRequest>() {
    /**
     * Holds null while the slot is free, [NONE] while it is allocated and idle,
     * or the continuation of a caller suspended in [await].
     */
    @JvmField
    val waiter = AtomicReference<Any?>(null)

    /**
     * This slot is allocatable when it stores null.
     */
    public override fun allocateLocked(flow: SlotRequest): Boolean {
        // A non-null value means another collector already owns this slot.
        if (waiter.value != null) {
            return false
        }

        waiter.value = NONE
        return true
    }

    /**
     * Frees this slot; there is never a waiter to resume.
     */
    public override fun freeLocked(flow: SlotRequest): Array<Continuation<Unit>?> {
        waiter.value = null
        return EMPTY_RESUMES
    }

    /**
     * Suspends until this slot is resumed.
     * It returns immediately if the slot no longer holds [NONE].
     */
    public suspend fun await() {
        suspendCancellableCoroutine<Unit> {
            while (true) { // CAS loop
                if (waiter.compareAndSet(NONE, it)) return@suspendCancellableCoroutine // installed our waiter
                // The CAS failed. Any value other than NONE means the slot was resumed or freed
                // meanwhile, so resume at once; if it is NONE again, retry.
                if (waiter.get() !== NONE) {
                    it.resume(Unit)
                    return@suspendCancellableCoroutine
                }
            }
        }
    }
}
