/*
 * Callback over a VAST holder view, selected by kind: 0 reports an ad error to the listener passed
 * in, 1 starts fetching the given ad's content, and any other kind launches an async block built
 * from the passed deferred.
 */
package valvovia

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.views.AdViewListener
import ru.valvoro.tvis.views.VASTHolderView

class VastHolderViewCallback(
    private val view: VASTHolderView,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? =
        when (kind) {
            0 -> {
                (scope as AdViewListener).onAdError(view)
                Unit
            }

            1 -> view.fetchAdContentAsync(scope as Ad)
            else -> {
                val h = view
                // The view itself serves as the coroutine scope, and the new Deferred is returned.
                h.async(
                    block = SuspendDispatchLambda4((scope as Deferred<*>), h, null, 28),
                )
            }
        }
}
