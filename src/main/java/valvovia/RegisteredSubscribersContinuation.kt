/*
 * Continuation object for a suspended FirebaseSessionsDependencies.getRegisteredSubscribers call,
 * whose fields are public slots without getters. Its invokeSuspend records the delivered outcome
 * in result, sets the sign bit of labelBits and calls getRegisteredSubscribers again, passing
 * itself as the only argument, then returns what that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")

package valvovia

import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class RegisteredSubscribersContinuation(@JvmField val dependencies: FirebaseSessionsDependencies, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var subscribers: Map<*, *>? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var name: SessionSubscriber.Name? = null
    @JvmField var mutex: Mutex? = null
    @JvmField var registered: Map<*, *>? = null
    @JvmField var savedFirst: Any? = null
    @JvmField var result: Any? = null
    @JvmField var labelBits = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        // The other bits of labelBits are kept.
        this.labelBits = this.labelBits or Int.MIN_VALUE
        // Re-enters the suspended call with this continuation so it resumes where it stopped
        return (this.dependencies::getRegisteredSubscribers as (Continuation<Any?>) -> Any?)(this)
    }
}
