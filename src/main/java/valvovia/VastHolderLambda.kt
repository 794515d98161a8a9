/*
 * Picks one piece of work on a VAST holder view by a kind fixed at construction. Kinds 0 to 2
 * start a coroutine with async in the holder's scope and return its Deferred. Kind 3 maps the
 * holder's ads through the delayed extension, and any other kind maps the holder's vastAds.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.valvoro.tvis.extensions.delayed
import ru.valvoro.tvis.views.VASTHolderView

public class VastHolderLambda(
    private val holder: VASTHolderView,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> return holder.async(
                block = VastHolderAsyncLambda(holder, null, 0) as suspend CoroutineScope.() -> Any?
            )

            1 -> return holder.async(
                block = SharedSuspendLambda(23, holder, null) as suspend CoroutineScope.() -> Any?
            )

            2 -> return holder.async(
                block = VastHolderDeferredLambda(holder, null) as suspend CoroutineScope.() -> Any?
            )

            3 -> {
                // Pods take precedence over plain ads when present
                val vastAds =
                    if (holder.vast.pods.isNotEmpty())
                        holder.vast.pods.map { it.second }
                    else
                        holder.vast.ads.toList()

                return vastAds.filterNotNull().delayed.map(VastHolderViewCallback(holder, 1))
            }

            else -> {
                // Passes kind 2 to the callback, where kind 3 passes kind 1.
                return holder.vastAds.map(VastHolderViewCallback(holder, 2))
            }
        }
    }
}
