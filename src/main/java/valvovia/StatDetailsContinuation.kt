/*
 * Suspending function object that fetches stat details from the messages facade and returns them
 * untyped.
 */
package valvovia

import com.dorsaren.core.webview.messages.MessagesFacade

internal class StatDetailsContinuation(
    private val facade: MessagesFacade,
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        return facade.getStatDetails()
    }
}
