/*
 * Keeps the paused state of sendManifestMessage on a MessagesFacade, with slots for a facade and a
 * Uri across suspension. invokeSuspend stores the result, sets the top bit of label and calls
 * sendManifestMessage again with null as its second argument and this continuation. It returns
 * whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package valvovia

import android.net.Uri
import com.dorsaren.core.webview.messages.MessagesFacade
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ManifestMessageContinuation(
    @JvmField val facade: MessagesFacade,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var savedFacade: MessagesFacade? = null

    /**
     * Slot for a Uri kept between steps; this class only declares it and never assigns it.
     */
    @JvmField
    var savedUri: Uri? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its state machine
        @Suppress("UNCHECKED_CAST")
        val sendManifestMessage =
            MessagesFacade::sendManifestMessage as (MessagesFacade, Any?, Continuation<Any?>) -> Any?
        return sendManifestMessage(facade, null, this)
    }
}
