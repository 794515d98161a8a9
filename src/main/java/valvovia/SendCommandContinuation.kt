/*
 * Continuation state for a suspending sendCommand call on DefaultMediaControllerCommunicator. On
 * resume it records the delivered value, flags the label and re-enters sendCommand with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.renritec.player.mediasession.communicator.impls.DefaultMediaControllerCommunicator

internal class SendCommandContinuation(val mediaControllerCommunicator: DefaultMediaControllerCommunicator, cont: Continuation<Any?>?) : ContinuationImpl(cont) {

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit of label flags a resume for the re-entered call.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters the suspending call with this continuation
        @Suppress("UNCHECKED_CAST")
        return (mediaControllerCommunicator::sendCommand as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
