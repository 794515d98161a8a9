/*
 * Runs one of several suspend steps against an AdViewer, chosen by kind, and every step goes
 * through the viewer's view and preprocess deferreds. Kind 0 cancels or releases the view, 1
 * fetches the provider's data, 2 removes the view, 3 resolves ad meta with NoBannerMeta as the
 * fallback, and any other kind attaches the view to the inline container and starts playback.
 * Steps that need the view or the provider suspend until those deferreds complete.
 */
package valvovia

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import ru.valvoro.tvis.AdViewer
import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.adstate.NoBannerMeta
import ru.valvoro.tvis.interfaces.AdContentProvider
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.views.TvisContainerView
import ru.valvoro.tvis.views.VASTHolderView

class AdViewerSuspendLambda(
    private val adViewer: AdViewer,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // An unfinished view load is cancelled rather than awaited, so this branch never
                // suspends; the await below returns at once because the deferred is already
                // complete.
                if (!adViewer.viewDeferred.isCompleted) {
                    adViewer.viewDeferred.cancel()
                    return Unit
                }
                val view = adViewer.viewDeferred.await()
                if (view is VASTHolderView) {
                    view.release()
                    return Unit
                }
                return null
            }
            1 -> {
                // A non-null result that is not an AdContentProvider throws ClassCastException
                // here, while a null provider or null data yields null.
                val adContentProvider = adViewer.preprocessDeferred.await() as AdContentProvider?
                    ?: return null
                val data = adContentProvider.getData() ?: return null
                return data.await()
            }
            2 -> {
                adViewer.removeView()
                return Unit
            }
            3 -> {
                // Meta is read only after the view is ready, so this step suspends until both
                // deferreds complete.
                adViewer.viewDeferred.await()
                val adContentProvider = adViewer.preprocessDeferred.await() as AdContentProvider?
                    ?: return NoBannerMeta
                val meta = adContentProvider.getMeta() ?: return NoBannerMeta
                return meta.await() as AdMeta? ?: NoBannerMeta
            }
            else -> {
                val adView = adViewer.viewDeferred.await() as AdView? ?: return Unit
                // The view is detached from any current parent first, because addView fails on a
                // child that already has one.
                if (adView is View) {
                    val parent = adView.parent
                    val viewGroup = if (parent is ViewGroup) parent else null
                    if (viewGroup != null) {
                        viewGroup.removeView(adView)
                    }
                }
                (adViewer.adSettings.inlineView.invoke() as TvisContainerView).addView(adView as View)
                val vastHolderView = if (adView is VASTHolderView) adView else null
                if (vastHolderView != null) {
                    vastHolderView.play()
                }
                return Unit
            }
        }
    }
}
