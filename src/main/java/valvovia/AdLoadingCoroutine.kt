/*
 * Suspend extensions on AdViewer wait for deferred ad data and views, then touch the views on the
 * main dispatcher. preprocessAd publishes the loaded view and resumes the state continuation.
 * loadAd attaches and plays the view, and calls remove in a finally block even after cancellation.
 */
package valvovia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import ru.valvoro.tvis.AdViewer
import ru.valvoro.tvis.adstate.NoBannerMeta
import ru.valvoro.tvis.interfaces.AdContentProvider
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.views.VASTHolderView

internal suspend fun AdViewer.preprocessAd(): AdView? {
	val adContent = dataDeferred.await()
	
	val provider: AdContentProvider? = preprocessDeferred.await() as AdContentProvider?
	val loadedAd: AdView? = provider?.adView() as AdView?

	adDelegate?.let { loadedAd?.multicast?.addDelegate(it) }
	
	// The delegate is added to the view's multicast first. Then the view is assigned and the
	// continuation resumed together on the main thread.
	withContext(Dispatchers.Main) {
		views = loadedAd
		stateContinuation.resume(adContent)
	}
	
	return loadedAd
}

internal suspend fun AdViewer.loadAd(): Unit? {
	try {
		val adContent = prepareAd().await()
		
		val adView = viewDeferred.await() as VASTHolderView
		
		// Both awaits finish before this check. NoBannerMeta returns null without attaching or
		// playing anything, and the finally block still calls remove.
		if (adContent is NoBannerMeta) {
			return null
		}

		withContext(Dispatchers.Main) {
			viewGroup?.also {
				adDelegate?.impressionOccurred()
				adView.setVideoSettings(adSettings)
				adView.attachAdView(it)
			}
		}
		
		adView.play()
		return Unit
	} catch (e: Exception) {
		// Any exception becomes whatever the listener returns, or null when no listener is set.
		return adSettings.vastProcessingListener?.gotErrorWhilePlay(e)
	} finally {
		// NonCancellable lets remove run on the main dispatcher even when the coroutine was
		// cancelled.
		withContext(NonCancellable + Dispatchers.Main) {
			remove()
		}
	}
}
