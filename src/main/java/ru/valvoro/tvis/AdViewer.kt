/*
 * Runs one ad through coroutines in its own scope. Metadata loading starts at construction; the
 * other stages start on first use, each only once, and later callers share its Deferred. Delegate
 * callbacks report loading, fetch results and failures. cancel removes the view and then cancels
 * the SupervisorJob, which stops every coroutine still running in this scope.
 */
package ru.valvoro.tvis

import android.content.Context
import android.view.ViewGroup
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.tvis.views.AdViewListener
import ru.valvoro.tvis.views.TvisContainerView
import ru.valvoro.tvis.views.VASTHolderView

class AdViewer(
        private val adSettings: ComplexSettings,
        url: String = "",
        private val adDelegate: AdViewListener? = null
) : CoroutineScope {
    /**
     * A SupervisorJob, so a failing stage such as preparation does not cancel the sibling
     * coroutines or the scope.
     */
    private val job = SupervisorJob()
    /**
     * Arguments are evaluated in order, so the view stage starts only after preparation completes,
     * unless another caller has already started it; a preparation failure fails this Deferred too.
     */
    private val playDeferred = lazy {
        async(Dispatchers.Main) {
            playAdOfType(prepareAd().await(), viewDeferred.value.await())
        }
    }
    private val prepareDeferred = lazy {
        async(Dispatchers.Main) {
            try {
                adDelegate?.onAdLoading()
                val it = dataDeferred.value.await()
                prepareAd(it)
            } catch (e: Throwable) {
                adDelegate?.onAdLoadFailed(e)
                throw e
            }
        }
    }
    private val viewDeferred = lazy {
        async(Dispatchers.Main) {
            createView()
        }
    }
    private val dataDeferred = lazy {
        async(Dispatchers.Main) {
            try {
                val adMetadata = loadDeferred.await()
                AdFetchedObject(adMetadata, null).also {
                    adDelegate?.onAdFetched(it)
                    adDelegate?.onAdMetadataFetched(adMetadata)
                }
            } catch (e: Throwable) {
                AdFetchedObject(null, e).also {
                    adDelegate?.onAdFetched(it)
                    adDelegate?.onAdMetadataFailed(e)
                }
            }
        }
    }

    init {
        // The context is resolved right away, so a missing inline view fails construction
        adSettings.adShowConfirmation = adSettings.adShowConfirmation ?: getInlineViewContext().let { context ->
            { completion ->
                // The completion runs once the user presses OK; callers take it as consent.
                DialogManager.showAlert(
                    context, false, null,
                    "Display ads?", false, {
                        completion(true)
                        Unit
                    }, {
                        Unit
                    },
                    "OK", "Cancel", true
                )
            }
        }
    }

    /**
     * Declared after init, so fetching starts once the confirmation is set; it runs on the scope's
     * IO dispatcher.
     */
    private val loadDeferred = async {
        fetchAdMetadata(url)
    }

    private fun getInlineViewContext(): Context {
        val inlineView = adSettings.inlineView
        // Throws ClassCastException if the inline view is not a TvisContainerView.
        return (inlineView.invoke() as TvisContainerView).context
                ?: throw Throwable("You must specify a view to display ads")
    }

    /**
     * Awaiting starts view creation if nothing has started it yet, and the cast fails for any view
     * other than VASTHolderView.
     */
    private suspend fun removeView() =
        (viewDeferred.value.await() as VASTHolderView).let { view ->
            withContext(Dispatchers.Main) {
                (view.parent as? ViewGroup)?.removeView(view)
            }
        }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    suspend fun cancel() {
        coroutineScope {
            try {
                removeView()
            } finally {
                // In finally, so the scope is cancelled even when removing the view throws.
                job.cancel()
            }
        }
    }

    fun playAd(): Deferred<Unit> = playDeferred.value

    fun prepareAd(): Deferred<AdMeta> = prepareDeferred.value

    fun restoreAd() {
        // Does nothing unless the created view is a VASTHolderView.
        launch(Dispatchers.Main) {
            (viewDeferred.value.await() as? VASTHolderView)?.let {
                onViewAttachedToWindow(it)
            }
        }
    }

    suspend fun setMediaPlayHead(mediaPlayHead: Long) {
        (viewDeferred.value.await() as? VASTHolderView)?.setMediaPlayHead(mediaPlayHead)
    }

    companion object {
        const val AD_LOADING_TIMEOUT = 5000L
    }
}
