/*
 * Keeps the suspended state of the facade's sendRequestSegmentMessage between suspension points.
 * The fields store that function's locals and the step to resume at, and invokeSuspend calls the
 * function again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package valvovia

import android.net.Uri
import com.dorsaren.core.webview.messages.MessagesFacade
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MessagesRequestContinuation(
	val facade: MessagesFacade,
	completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
	var segmentKey: String? = null
	var segmentValue: String? = null
	var segmentOffset: Long = 0L
	var rawResult: Any? = null

	var resumeState: Int = 0
	var messagesFacade: MessagesFacade? = null
	var pendingUri: Uri? = null
	var pendingArg: Any? = null
	var pendingArg2: Any? = null
	var pendingBody: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		// Stores the raw outcome, either a value or a failure, before the function is entered
		// again.
		rawResult = result.value
		// Sets the highest bit and leaves the lower bits, which hold the resume step, unchanged.
		resumeState = resumeState or Int.MIN_VALUE
		// Re-enters the suspend function with this continuation as its state machine.
		@Suppress("UNCHECKED_CAST")
		val send = facade::sendRequestSegmentMessage as (Any?, Any?, Any?, Continuation<Any?>) -> Any?
		return send(null, null, null, this)
	}
}
