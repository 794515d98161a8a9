/*
 * Sends a connection ID request and suspends until its registered continuation is resumed, storing
 * the reply in resultHolder. Registering before launching the send means the context exists before
 * any reply can come back.
 */
package valvovia

import com.dorsaren.core.webview.messages.MessagesFacade
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.to_js.GetConnectionIdMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun MessagesFacade.connectionId(resultHolder: Ref.ObjectRef<Any?>, request: GetConnectionIdMessage) {
    resultHolder.element = suspendCancellableCoroutine<Any?> { continuation ->
        resolver.registerMessageContext(SendMessageContext(request, continuation, null))
        scope.launch {
            sendMessage(request)
        }
    }
}
