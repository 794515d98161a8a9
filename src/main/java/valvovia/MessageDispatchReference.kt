/*
 * Turns the dispatcher's dispatch method into a suspend function value over JsMessage.
 */
package valvovia

import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.messages.MessagesDispatcher

internal fun MessageDispatchReference(receiver: MessagesDispatcher): suspend (JsMessage) -> Any? {
    return receiver::dispatch
}
