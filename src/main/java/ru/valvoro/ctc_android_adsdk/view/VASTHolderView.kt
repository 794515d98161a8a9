/*
 * Hosts the views of the ad creatives in a VAST response inside one full-screen FrameLayout and
 * exposes them through the AdView interface. prepare must run first: it builds the
 * AdPrepareUseCase, preloads a view for each creative on a background dispatcher and then calls
 * prepareAd. play picks a creative by index, caches it, plays it on the main thread and publishes
 * Playing or Stopped through state. The info getters ask the creative now playing, or else the
 * first creative. release cancels the shared SupervisorJob, so nothing launched later in this
 * scope runs.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareUseCase
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.models.AdViewState
import ru.valvoro.models.VAST

class VASTHolderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdView, CoroutineScope {
    /**
     * Reads supervisorJob on each access, so every launch and async here is a child of that job
     * and starts on the main thread.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + supervisorJob

    /**
     * Starts as Playing before anything is prepared, and is set to Stopped when caching or
     * playback fails.
     */
    private val mutableState = MutableStateFlow<AdViewState>(AdViewState.Playing)
    override var state: StateFlow<AdViewState> = mutableState.asStateFlow()

    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(coroutineContext)

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    private var job: Job? = null
    private var currentAdView: AdView? = null

    private lateinit var adPrepareUseCase: AdPrepareUseCase
    /**
     * Started on first access as a child of this scope, and it reads creatives at that moment, so
     * it needs adPrepareUseCase to be set already.
     */
    val vastMetas: Deferred<List<AdMeta>> by lazy { async {
        adPrepareUseCase.creatives.map { it.ad.adMeta }
    }}
    /**
     * first() throws on an empty meta list, and getMeta then rethrows that error to its caller.
     */
    private val metaPromise by lazy { async {
        vastMetas.await().first() }
    }
    lateinit var vast: VAST
    private var vastSettings: VastSettings? = null


    /**
     * job is cancelled at once, but the rest of the cleanup is queued on the main thread, and the
     * SupervisorJob is cancelled last so this block can finish first.
     */
    override fun release() {
        job?.cancel()
        launch(Dispatchers.Main) {
            job = null
            currentAdView = null
            adPrepareUseCase.release()
            supervisorJob.cancel()
        }
    }

    override suspend fun stopAd() {
        currentAdView?.stopAd()
        job?.cancel()
    }

    override suspend fun beginCaching() {}

    /**
     * Falls back from the current view to the first creative's view and then to 0, so it still
     * gives a value before play has chosen a creative.
     */
    override suspend fun getAdDuration(): Int {
        return currentAdView?.getAdDuration() ?:
        adPrepareUseCase.creatives.firstOrNull()?.adView?.getAdDuration() ?: 0
    }

    override suspend fun getAdRemainingTime(): Int {
        return currentAdView?.getAdRemainingTime() ?:
        adPrepareUseCase.creatives.firstOrNull()?.adView?.getAdRemainingTime() ?: 0
    }

    override suspend fun getAllViews() = adPrepareUseCase.creatives.map { it.adView }

    override suspend fun getCreativeBannerId(): String? {
        return currentAdView?.getCreativeBannerId() ?: adPrepareUseCase.creatives.firstOrNull()?.adView?.getCreativeBannerId()
    }

    override suspend fun getCreativeMimetype(): String? {
        return currentAdView?.getCreativeMimetype() ?: adPrepareUseCase.creatives.firstOrNull()?.adView?.getCreativeMimetype()
    }

    override suspend fun getCreativeURL(): String? {
        return currentAdView?.getCreativeURL() ?: adPrepareUseCase.creatives.firstOrNull()?.adView?.getCreativeURL()
    }

    override suspend fun getErid(): String? {
        return currentAdView?.getErid() ?: adPrepareUseCase.creatives.firstOrNull()?.adView?.getErid()
    }

    override suspend fun getIsAdPod(): Boolean? {
        return currentAdView?.getIsAdPod() ?: adPrepareUseCase.creatives.firstOrNull()?.adView?.getIsAdPod()
    }

    override suspend fun getMeta() = metaPromise.await()

    override suspend fun getVastURL(): String? {
        return currentAdView?.getVastURL() ?: adPrepareUseCase.creatives.firstOrNull()?.adView?.getVastURL()
    }

    override suspend fun play(adMsecLeft: Long, creativeNumber: Int) {
        // An index out of range, such as 3 with two creatives, gives null, so nothing is cached or
        // played and only the join below runs.
        val creative = adPrepareUseCase.creatives.getOrNull(creativeNumber)
        val adView = creative?.adView
        currentAdView = adView

        // This also catches cancellation, so a cancel during caching is turned into Stopped
        // instead of being passed on.
        runCatching {
            adView?.beginCaching()
        }.onFailure {
            it.printStackTrace()
            mutableState.value = AdViewState.Stopped
            return
        }

        creative?.let {
            runCatching {
                val ad = it.ad
                mutableState.value = AdViewState.Playing
                withContext(Dispatchers.Main) {
                    playVideo(this@VASTHolderView, ad, it.adView, adMsecLeft)
                }
            }.onFailure { e ->
                if (e is CancellationException) throw e
                e.printStackTrace()
                mutableState.value = AdViewState.Stopped
                return
            }
        }

        runCatching {
            // Keeps play suspended until job completes, and passes straight through when job is
            // null.
            job?.join()
        }.onFailure {
            it.printStackTrace()
            mutableState.value = AdViewState.Stopped
        }
    }


    override suspend fun prepare(data: Any?, adSettings: AdSettings, requestNum: Int) {
        vast = data as VAST
        // Any other settings type returns early, leaving adPrepareUseCase uninitialized, so later
        // calls that read it will throw.
        val settings = adSettings as? VastSettings ?: return
        vastSettings = settings
        adPrepareUseCase = AdPrepareUseCase(vast, settings, context, requestNum)

        // Preloading runs at the same time as prepareAd below, and each creative's adView is set
        // only when its own preload returns.
        launch(Dispatchers.Default) {
            adPrepareUseCase.creatives.forEach { creative ->
                val ad = creative.ad
                creative.adView = preloadVideo(this@VASTHolderView, ad, settings.vastPreferredMediaSize)
            }
        }

        adPrepareUseCase.prepareAd()
    }
}
