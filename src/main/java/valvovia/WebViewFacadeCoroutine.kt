/*
 * Runs one WebViewFacade operation as a suspendable coroutine body, picked by variant. The
 * operations are: send a buffering message, read a connection id or stats, tear the facade down,
 * or start a web socket and then run follow-up work on the main thread. The three read variants
 * turn any Exception into a null result; the others return Unit.
 */
package valvovia

import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.WebViewFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/** Coroutine body running one [WebViewFacade] operation, chosen by [variant]. */
class WebViewFacadeCoroutine(private val facade: WebViewFacade, private val variant: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (this.variant) {
            0 -> {
                this.facade.g.sendBufferingMessage()
                return Unit
            }
            1 -> {
                // Any Exception is caught and this variant returns null, so it does not throw one
                // to the caller.
                return try {
                    this.facade.g.getConnectionId()
                } catch (e: Exception) {
                    Log.getName(Throwable())
                    e.detailedMessage()
                    null
                }
            }
            2 -> {
                return try {
                    this.facade.g.getStatDetails()
                } catch (e: Exception) {
                    Log.getName(Throwable())
                    e.detailedMessage()
                    null
                }
            }
            3 -> {
                return try {
                    this.facade.g.getStatTotals()
                } catch (e: Exception) {
                    Log.getName(Throwable())
                    e.detailedMessage()
                    null
                }
            }
            // Releases parts in a fixed order and sets k to true only after all of them, so if any
            // call throws, k stays false.
            4 -> {
                this.facade.b.destroy()
                this.facade.e.release()
                this.facade.h.release()
                this.facade.g.release()
                this.facade.a.cancel()
                this.facade.k = true
                return Unit
            }
            else -> {
                this.facade.e.startWebSocket()
                if (Log.isDebugEnabled()) {
                    Log.getName(Throwable())
                    Thread.currentThread().name
                }
                // withContext suspends until the block finishes on Dispatchers.Main, so this
                // variant returns only after that work completes.
                withContext(Dispatchers.Main, MainEffectCoroutine(18, this.facade))
                return Unit
            }
        }
    }
}
