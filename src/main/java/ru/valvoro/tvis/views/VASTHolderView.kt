/*
 * Shows VAST ads in a full-size container: after prepare stores a parsed VAST, each ad is resolved
 * through its Wrapper chain into an InLine, turned into metadata, and every NonLinear creative's
 * first resource gets a hidden VPaidView that is later made visible and played. The work is a
 * chain of lazy deferreds: vastAds feeds vastMetas, metaPromise waits on the first meta, prepareAd
 * builds the player views, and playPromise plays them. prepare must run before getMeta, play or
 * setMediaPlayHead, because vastAds reads vast only on first access. Player callbacks are
 * forwarded to the multicast listeners, and the impression is sent at most once per player.
 * release removes the players and cancels all pending work.
 */
package ru.valvoro.tvis.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.valvoro.tvis.adstate.AdKind
import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.adstate.SurveyMeta
import ru.valvoro.tvis.adstate.SurveyType
import ru.valvoro.tvis.extensions.DelayedArray
import ru.valvoro.tvis.extensions.MulticastDelegate
import ru.valvoro.tvis.extensions.getVAST
import ru.valvoro.tvis.extensions.prepareUrl
import ru.valvoro.tvis.extensions.toXmlDocument
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.models.Ad.InLine
import ru.valvoro.tvis.models.Ad.Wrapper
import ru.valvoro.tvis.models.Creative
import ru.valvoro.tvis.models.EmptyVastError
import ru.valvoro.tvis.models.RequestErrorOrTimeout
import ru.valvoro.tvis.models.Resource
import ru.valvoro.tvis.models.VAST
import ru.valvoro.tvis.models.VPaidModel
import ru.valvoro.tvis.models.VastValidationError
import ru.valvoro.tvis.models.WrapperNestingLimitError
import ru.valvoro.tvis.models.XmlParsingError
import ru.valvoro.tvis.network.NetworkManager
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.tvis.tracking.ErrorTracker

/**
 * Отобразить рекламу на выбор: [InLine] или промисы с массивом [Wrapper] и [InLine]
 */
class VASTHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdView, AdViewListener, CoroutineScope {

    /**
     * A SupervisorJob keeps one failed child coroutine, such as a single ad fetch, from cancelling
     * its siblings; release cancels it and with it everything launched here.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Coroutines launched here run on the main thread unless a launch names another dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    /**
     * Identifies this holder in every vastProcessingListener callback.
     */
    internal val uuid = UUID.randomUUID().toString()
    override val multicast = MulticastDelegate<AdViewListener>()
    /**
     * Set only by prepare; if vastAds is first read while this is still null, the ad list stays
     * empty for the life of the view.
     */
    private var vast: VAST? = null
    internal var settings: ComplexSettings? = null
    /**
     * Each player view mapped to the InLine it shows; filled by prepareAd and read by release and
     * setMediaPlayHead.
     */
    private val adMap = hashMapOf<VPaidView, InLine>()
    /**
     * Players whose impression was already sent; add returns false for a repeat, so start and
     * finish together send one impression per player.
     */
    private val impressionViews = hashSetOf<AdView>()

    /**
     * One deferred per VAST ad, each unwrapped from depth 0.
     */
    val vastAds: DelayedArray<Ad, Deferred<InLine?>> by lazy {
        DelayedArray(vast?.ads.orEmpty()) { ad -> fetchAdContentAsync(ad) }
    }

    /**
     * One deferred meta per ad deferred, in the same order as vastAds.
     */
    val vastMetas: DelayedArray<Deferred<InLine?>, Deferred<AdMeta>> by lazy {
        vastAds.map { ad ->
            async {
                // A resolved InLine yields a meta built from its first survey; a null (failed
                // unwrap) yields a VAST meta without a survey.
                ad.await()?.run {
                    AdMeta(
                        AdKind.VAST,
                        surveys[0].let { survey ->
                            SurveyMeta(survey, survey.random)
                        }
                    )
                } ?: AdMeta(AdKind.VAST)
            }
        }
    }

    /**
     * Meta of the first ad only, which is what getMeta returns.
     */
    private val metaPromise: Deferred<AdMeta> by lazy {
        async {
            vastMetas[0].await()
        }
    }

    /**
     * Ads are handled one after another in index order, and a null InLine adds nothing; the
     * promise completes with adMap only after every ad and every meta has been awaited.
     */
    val prepareAd: Deferred<HashMap<VPaidView, InLine>> by lazy {
        CompletableDeferred<HashMap<VPaidView, InLine>>().also { promise ->
            launch {
                (0 until vastAds.size).forEach { index ->
                    if (index == 0)
                        // Starts and waits for the first ad's meta before any player is built.
                        metaPromise.join()
                    vastAds[index].await()?.run {
                        // Only NonLinear creatives get a player, and those with no resources are
                        // skipped.
                        creatives.filterIsInstance<Creative.NonLinear>().forEach { nonLinear ->
                            nonLinear.resources.firstOrNull()?.let { resource ->
                                val vpaidView = prepareVPaidView(makeVpaidModel(this, nonLinear, resource))
                                adMap.put(vpaidView, this)
                                (vpaidView as View).apply {
                                    // Kept hidden until launchVideo shows it.
                                    visibility = View.INVISIBLE   // прячем плеер
                                    addView(this)   // добавляем плеер
                                }
                            }
                        }
                    }
                    // Waits for this ad's meta before moving to the next index.
                    vastMetas[index].await()
                }
                promise.complete(adMap)
            }
        }
    }

    /**
     * Lazy, so repeated play calls share one run and the players start once.
     */
    private val playPromise: Deferred<Unit> by lazy {
        async {
            prepareAd.await().forEach { (vpaidView, inLine) ->
                launchVideo(inLine, vpaidView)
            }
        }
    }

    private fun fetchAdContentAsync(ad: Ad): Deferred<InLine?> = async {
        unwrapAd(ad, 0)
    }

    /**
     * Visibility changes and play happen on the main thread.
     */
    private suspend fun launchVideo(inLine: InLine, vpaidView: VPaidView) {
        withContext(Dispatchers.Main) {
            (vpaidView as View).visibility = View.VISIBLE
            vpaidView.play()
        }
    }

    /**
     * The model carries just one media parameter, built from the given resource.
     */
    private fun makeVpaidModel(inLine: InLine, nonLinear: Creative.NonLinear, resource: Resource): VPaidModel {
        val params = listOf(VPaidModel.Params(resource.url, resource.fileType))
        return VPaidModel(
            nonLinear.width,
            nonLinear.height,
            nonLinear.scalable,
            nonLinear.adParameters,
            params,
            inLine.extensions,
            nonLinear.videoClicks.toList(),
            nonLinear.videoClicksTracking.toList(),
            inLine.impression,
            nonLinear.trackingEvents,
            nonLinear.minSuggestedDuration,
            -1L,
            VPaidModel.ViewMode.NORMAL
        )
    }

    /**
     * The view is created on the main thread; with no settings it is returned without prepare
     * being called.
     */
    private suspend fun prepareVPaidView(model: VPaidModel): VPaidView = withContext(Dispatchers.Main) {
        VPaidView(context).apply {
            settings?.let { prepare(model, it) }
        }
    }

    /**
     * Получить инлайн рекламу
     *
     * @param ad - реклама: [InLine], [Wrapper]
     * @param wrapperCount - текущее количество [Wrapper]
     */
    suspend fun unwrapAd(ad: Ad?, wrapperCount: Int): InLine? {
        // Error URLs are registered before any depth check, so even a rejected ad's URLs are known
        // to ErrorTracker.
        ad?.errors?.let(ErrorTracker::addErrorUrls)
        // Depth is counted from 0: wrappers at depths 0 to 4 are fetched, and the ad found at
        // depth 5 is rejected even if it is an InLine, so at most four wrappers may precede the
        // InLine.
        if (wrapperCount >= 5) {
            ErrorTracker.trackError(WrapperNestingLimitError())
            (ad as? Wrapper)?.let { wrapper ->
                settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                    wrapper,
                    WrapperNestingLimitError(),
                    uuid
                )
            }
            return null
        }
        // A null ad, for example an empty nested response, falls through to the else branch.
        return when (ad) {
            is InLine -> {
                settings?.vastProcessingListener?.endProcessingAd(ad, uuid)
                ad
            }
            is Wrapper -> {
                settings?.vastProcessingListener?.gotWrapperAd(ad, uuid)
                try {
                    // The reference URI is filled from valuesForMustaches before the request.
                    val referenceURI = prepareUrl(
                        ad.referenceUri,
                        settings?.valuesForMustaches
                    )
                    // Any exception from the request is reported as a timeout or request error.
                    val response = try {
                        NetworkManager.getData(
                            referenceURI,
                            settings?.forceHttps ?: false,
                            settings?.userAgent ?: ""
                        ).await()
                    } catch (e: Exception) {
                        ErrorTracker.trackError(RequestErrorOrTimeout())
                        settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                            ad,
                            RequestErrorOrTimeout(),
                            uuid
                        )
                        return null
                    }
                    // Only 408 is rejected here; other status codes go on to parsing.
                    if (response.code == 408) {
                        ErrorTracker.trackError(RequestErrorOrTimeout())
                        settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                            ad,
                            RequestErrorOrTimeout(),
                            uuid
                        )
                        return null
                    }
                    // An unparseable body ends the chain.
                    val document = try {
                        response.body.toXmlDocument()
                    } catch (e: Exception) {
                        ErrorTracker.trackError(XmlParsingError())
                        settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                            ad,
                            XmlParsingError(),
                            uuid
                        )
                        return null
                    }
                    // The document must contain a VAST root before it is turned into a model.
                    if (document.getVAST() == null) {
                        ErrorTracker.trackError(VastValidationError())
                        settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                            ad,
                            VastValidationError(),
                            uuid
                        )
                        return null
                    }
                    // The body is parsed again into a VAST model, and only its first ad is
                    // followed.
                    val nestedAd = VAST.createFromXml(response.body).ads.firstOrNull()
                    if (nestedAd != null) {
                        // Before recursing, the wrapper is handed to the nested ad with +=.
                        nestedAd.plusAssign(ad)
                    } else {
                        settings?.vastProcessingListener?.gotNoBannerWhileUnwrap(
                            ad,
                            uuid
                        )
                    }
                    // Recursing with a null ad ends in the else branch and reports EmptyVastError.
                    unwrapAd(nestedAd, wrapperCount + 1)
                } catch (e: Exception) {
                    ErrorTracker.trackError(EmptyVastError())
                    settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                        ad,
                        EmptyVastError(),
                        uuid
                    )
                    null
                }
            }
            else -> {
                ErrorTracker.trackError(EmptyVastError())
                settings?.vastProcessingListener?.onAdError(EmptyVastError())
                null
            }
        }
    }

    override fun prepare(data: Any?, adSettings: ComplexSettings) {
        // data must be a VAST, or the cast throws.
        vast = data as VAST
        this.settings = adSettings
        // ErrorTracker settings are global, so the most recent prepare applies to all tracking.
        ErrorTracker.userAgent = adSettings.userAgent ?: ""
        ErrorTracker.forceHttps = this.settings?.forceHttps == true
    }

    override suspend fun getMeta(): AdMeta {
        return metaPromise.await()
    }

    override suspend fun play() {
        playPromise.await()
    }

    override fun release() {
        // Runs on main because it changes the view tree; the job is cancelled only after the
        // players are removed.
        launch(Dispatchers.Main) {
            adMap.keys.forEach {
                (it as View).apply {
                    removeView(this)
                }
            }
            job.cancel()
        }
    }

    override fun onAdError(view: AdView) {
        // Runs the interface default before forwarding to the listeners.
        super<AdViewListener>.onAdError(view)
        multicast { listener -> listener.onAdError(view) }
    }

    override suspend fun setMediaPlayHead(mediaPlayHead: Long) {
        // Waits until every player exists, so an early playhead update still reaches all of them.
        val viewMap = prepareAd.await()
        viewMap.forEach { (view, _) ->
            view.setMediaPlayHead(mediaPlayHead)
        }
    }

    override fun onAdFinished(view: AdView) {
        multicast { listener -> listener.onAdFinished(view) }
        // The impression is sent on IO from the first of start or finish for this player, using
        // its first survey of type VAST.
        if (impressionViews.add(view)) launch(Dispatchers.IO) {
            view.getMeta().survey.first { it.type == SurveyType.VAST }.impression?.sendImpressionTracking()
        }
    }

    override fun onAdFirstQuartile(view: AdView) {
        multicast { listener -> listener.onAdFirstQuartile(view) }
    }

    override fun onAdMidpoint(view: AdView) {
        multicast { listener -> listener.onAdMidpoint(view) }
    }

    override fun onAdStart(view: AdView) {
        multicast { listener -> listener.onAdStart(view) }
        // Same impression rule as onAdFinished, so whichever callback comes first sends it.
        if (impressionViews.add(view)) launch(Dispatchers.IO) {
            view.getMeta().survey.first { it.type == SurveyType.VAST }.impression?.sendImpressionTracking()
        }
    }

    override fun onAdThirdQuartile(view: AdView) {
        multicast { listener -> listener.onAdThirdQuartile(view) }
    }

    override fun onTvisFinished(view: AdView) {
        multicast { listener -> listener.onTvisFinished(view) }
    }

    override fun onTvisStart(view: AdView) {
        multicast { listener -> listener.onTvisStart(view) }
    }

    init {
        // The holder fills its parent in both dimensions.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }
}
