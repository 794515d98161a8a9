/*
 * Suspends until a reply to a stat details message arrives and stores the value the continuation
 * is resumed with in the shared Ref holder. It wraps the cancellable continuation in a
 * SendMessageContext, registers that context with the facade's resolver and then launches the
 * message dispatch in the facade's scope.
 */
package valvovia

import com.dorsaren.core.webview.messages.MessagesFacade
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.to_js.GetStatDetailsMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class StatDetailsCoroutine(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val detailsMessage: GetStatDetailsMessage,
    private val facade: MessagesFacade
) {
    suspend fun execute() {
        resultHolder.element = suspendCancellableCoroutine { continuation ->
            val messageContext = SendMessageContext(
                detailsMessage,
                continuation,
                null
            )
            // The context is registered before the dispatch is launched, so the resolver already
            // holds the waiting continuation when the message goes out.
            facade.resolver.registerMessageContext(messageContext)
            facade.scope.launch(block = MessageDispatchCoroutine(facade, detailsMessage, null, 18))
        }
    }
}
