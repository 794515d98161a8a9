/*
 * Turns a request and reply exchange with the web view into one suspending call. The continuation
 * is registered with the resolver before the send is launched on the facade's scope, so it is in
 * place when the send happens. The value it is resumed with becomes the result slot's element.
 */
package valvovia

import com.dorsaren.core.webview.messages.MessagesFacade
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.to_js.GetStatTotalsMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

/**
 * Sends [statTotalsMessage] through [facade], suspends until the reply arrives
 * and stores it in [resultSlot].
 */
internal class StatTotalsAwaiter(
    private val resultSlot: Ref.ObjectRef<Any?>,
    private val statTotalsMessage: GetStatTotalsMessage,
    private val facade: MessagesFacade,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The caller stays suspended until something resumes cont, and cancelling the caller
        // cancels this wait.
        resultSlot.element = suspendCancellableCoroutine<Any?> { cont ->
            facade.resolver.registerMessageContext(
                SendMessageContext(statTotalsMessage, cont, null),
            )
            @Suppress("UNCHECKED_CAST")
            facade.scope.launch(
                block = MessageSendTask(facade, statTotalsMessage, null, 19) as suspend CoroutineScope.() -> Unit,
            )
        }
    }
}
