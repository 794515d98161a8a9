// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueueImpl

/**
 * Suspension state for OnboardingPopupQueueImpl's startPolling. It holds a long, an int and an
 * object across suspension points, together with the resume label.
 */
public class StartPollingContinuation(
    queue: OnboardingPopupQueueImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var savedLong: Long = 0
    @JvmField
    var savedInt: Int = 0
    @JvmField
    var savedObject: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    val queue: OnboardingPopupQueueImpl = queue

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // Resumes through the queue's static accessor, passing this object so polling continues at
        // its saved label with its saved long, int and object.
        return OnboardingPopupQueueImpl.`_access$startPolling`(this.queue, this)
    }
}
