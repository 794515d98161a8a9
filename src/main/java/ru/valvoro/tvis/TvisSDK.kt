/*
 * Drives ad playback against a live stream's clock. Once started, a loop on the main thread ticks
 * every second, turns the wall clock into stream time through an offset, plays any due ad and
 * launches any due fetch. A fetch resolves the configured URL, builds an AdViewer with its options
 * and callbacks and runs it; on failure it schedules a retry in fetchTimes. Ads are taken from
 * startAdTimePoints, a time-ordered set, and currentAd keeps a new ad from starting until the
 * previous one reports finished. Builder checks the container and URL before construction, and
 * release cancels the whole scope.
 */
package ru.valvoro.tvis

import android.os.Handler
import android.os.Looper

import java.util.TreeSet

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import valvovia.ProviderHolder
import valvovia.AdTimePointLambda

import ru.valvoro.tvis.brackets.AdBracketsResolver
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.interfaces.TvisEventsListener
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.tvis.settings.VastViewOverlayTrackingListener
import ru.valvoro.tvis.utils.TrackingUtils
import ru.valvoro.tvis.views.AdViewListener
import ru.valvoro.tvis.views.TvisContainerView

class TvisSDK private constructor(
    private val container: TvisContainerView,
    private val actualTvisUrl: String,
    private val eventsListener: TvisEventsListener?,
    private val onUrlClickListener: (String) -> Unit,
    private val displayAtMaxGapSec: Int,
    private val valuesForMustaches: Map<String, String>?,
    private val userAgent: String
) :
    CoroutineScope {
    /**
     * Pairs an ad with the stream time it should start at; the set below orders these by time
     * alone, so a point with a time already present is treated as a duplicate and not added.
     */
    data class StartAdTimePoint(val ad: AdViewer, val time: Long)

    /**
     * Every launch without an explicit dispatcher runs on the main thread, and the SupervisorJob
     * keeps one failed child from cancelling the loop or other fetches.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

    private var tvisUrlServer: String? = null
    private var preparedUrl: String? = null
    private val supervisorJob = SupervisorJob()

    private var currentUrl: String? = null
    private var currentAd: AdViewer? = null

    private var adPlaying = false
    private var tvisActive = false

    val isAdPlaying: Boolean
        get() = adPlaying

    val isTvisActive: Boolean
        get() = tvisActive

    /**
     * Wall clock minus stream time, in milliseconds: start(10000) at wall clock 1000000 stores
     * 990000, so a tick at 1003000 reads stream time 13000.
     */
    private var streamTimeOffset: Long = 0

    /**
     * Stream times at which a fetch is due, seeded with 0 so the first tick after start triggers a
     * fetch. Every shown change to both sets runs on the main thread.
     */
    private val fetchTimes = TreeSet<Long>(compareBy { it }).apply { add(0) }
    private val startAdTimePoints = TreeSet<StartAdTimePoint>(compareBy { it.time })

    private val bracketsResolver = AdBracketsResolver(container.context)

    /**
     * Runs on Main so the resets don't interleave with the tick loop. Because actualTvisUrl never
     * changes, only the first call passes the guard and later calls return at once.
     */
    private suspend fun checkAndUpdateNewTvisUrlServer(url: String?) {
        withContext(Dispatchers.Main) {
            if (url.isNullOrBlank() || url == tvisUrlServer) return@withContext
            tvisUrlServer = url
            // A new server discards the current ad and every scheduled point, and reseeds
            // fetchTimes with 0 so the next tick fetches again.
            currentAd?.cancel()
            fetchTimes.clear()
            fetchTimes.add(0L)
            startAdTimePoints.clear()
        }
    }

    /**
     * A null URL does nothing. An exception while building or executing the AdViewer is reported
     * through onAdFailed and becomes a retry; an empty prepared URL reports onNoAdsAvailable
     * instead.
     */
    private suspend fun fetch(url: String?, timeStamp: Long) {
        url ?: return

        val secret = TrackingUtils.getRandomU32Int()
        val cb = secret.toString()

        val vastProcessingListener = ProviderHolder(this, eventsListener)

        val vastOptions = ComplexSettings(
            inlineView = ::container,
            activityContext = { container.context.activity },
            showUrlHandler = onUrlClickListener,
            vastProcessingListener = vastProcessingListener,
            vastTrackingListener = nonLinearVastViewProcessingListener,
            valuesForMustaches = valuesForMustaches,
            userAgent = userAgent
        )

        // Flags are set directly, listener calls are posted to the container. currentAd is cleared
        // only in the posted onAdFinished runnable, which is what lets playAdIfNeeded start the
        // next ad.
        val adDelegate = object : AdViewListener {
            override fun onAdStart(view: AdView) {
                adPlaying = true
                container.post(Runnable {
                    eventsListener?.onAdStart()
                })
            }

            override fun onAdFinished(view: AdView) {
                adPlaying = false
                container.post(Runnable {
                    currentAd = null
                    eventsListener?.onAdFinished()
                })
            }

            override fun onTvisStart(view: AdView) {
                tvisActive = true
            }

            override fun onTvisFinished(view: AdView) {
                tvisActive = false
            }
        }

        val preparedUrl = bracketsResolver.prepareUrl(url)
        this.preparedUrl = preparedUrl

        withContext(Dispatchers.Main) {
            eventsListener?.onAdReceived()
        }

        if (preparedUrl.isNotEmpty()) {
            try {
                val newAdViewer = AdViewer(
                    providedOptions = vastOptions,
                    vastUrl = preparedUrl,
                    listener = adDelegate
                )
                vastProcessingListener.secondary = AdTimePointLambda(timeStamp, this, newAdViewer)

                withContext(Dispatchers.Main) {
                    container.run {
                        newAdViewer.execute(defaultHttp(container.context))
                    }
                }
            } catch (e: Exception) {
                // retry the request 30 seconds later
                val nextUpdateTime = timeStamp + 30000L
                // Example: a failure for stream time 120000 adds 150000, which fetchIfNeeded picks
                // up on the first tick after stream time passes 150000.
                withContext(Dispatchers.Main) { fetchTimes.add(nextUpdateTime) }
                // coroutineScope keeps the current dispatcher, so these callbacks run on IO when
                // fetch came from fetchIfNeeded and on Main when it came from setStreamTimestamp.
                coroutineScope {
                    eventsListener?.onAdFailed(e)
                }
            }
        } else {
            coroutineScope {
                eventsListener?.onNoAdsAvailable()
            }
        }
    }

    /**
     * Only expansion and size changes reach the events listener, both on Main; expansion is
     * reported as onBreakEnd.
     */
    private val nonLinearVastViewProcessingListener = object : VastViewOverlayTrackingListener {
        override fun onSkip() = Unit

        override fun onClose() = Unit

        override fun goTo() = Unit

        override fun onPlay() = Unit

        override fun onTimeUpdate(durationSec: Int) = Unit

        override fun onBuffering(isBuffered: Boolean) = Unit

        override fun onExpanded() {
            launch(Dispatchers.Main) {
                eventsListener?.onBreakEnd()
            }
        }

        override fun onSizeChanged(left: Double, top: Double, width: Double, height: Double) {
            launch(Dispatchers.Main) {
                eventsListener?.onPositionUpdated(left, top, width, height)
            }
        }
    }

    /**
     * Removes every due entry and launches one fetch on IO if any was due and no TVIS segment is
     * active; due entries are removed even when the fetch is skipped. Example: fetchTimes {0,
     * 150000} at stream time 151000 empties the set and fetches once.
     */
    private fun fetchIfNeeded(timeStamp: Long) {
        val lastUpdate = fetchTimes.firstOrNull { it < timeStamp }
        fetchTimes.removeAll { it < timeStamp }
        if (lastUpdate != null && !tvisActive) {
            launch(Dispatchers.IO) {
                checkAndUpdateNewTvisUrlServer(actualTvisUrl)
                // Uses tvisUrlServer, which the preceding call has set from actualTvisUrl.
                fetch(tvisUrlServer, timeStamp)
            }
        }
    }

    /**
     * Takes the latest start point already passed and plays it only when no ad is current; other
     * passed points are discarded, not queued. With the default gap of 2 the limit is 2000 ms: an
     * ad whose tracker offset is 10000 is dropped at stream time 12500 but kept at 11500.
     */
    private fun playAdIfNeeded(timeStamp: Long) {
        // drop ads whose start was missed by more than the allowed gap
        startAdTimePoints.removeAll { timeStamp - it.ad.vast.verticalTracker.timeOffset > displayAtMaxGapSec * 1000 }
        val currentAdTimePoint = startAdTimePoints.lastOrNull { it.time < timeStamp }
        startAdTimePoints.removeAll { it.time < timeStamp }
        if (currentAdTimePoint != null && currentAd == null) {

            // Set before the launch so the next tick sees an ad in progress even if play has not
            // run yet.
            currentAd = currentAdTimePoint.ad
            launch(Dispatchers.Main) {
                currentAdTimePoint.ad.play()
            }
        }
    }

    fun setVideoSize(width: Int, height: Int, stretch: Int = 3) {
        container.setVideoResolution(width, height, stretch)
    }

    /**
     * cancel() cancels supervisorJob, which stops the tick loop and any running fetch; later
     * launches in this scope are cancelled.
     */
    fun release() {
        Handler(Looper.getMainLooper()).post(Runnable {
            currentAd = null
        })
        cancel()
    }

    /**
     * Resyncs the stream clock and fetches for this timestamp right away on Main, outside the
     * fetchTimes schedule.
     */
    fun setStreamTimestamp(timestamp: Long) {
        streamTimeOffset = System.currentTimeMillis() - timestamp
        launch {
            checkAndUpdateNewTvisUrlServer(actualTvisUrl)
            fetch(actualTvisUrl, timestamp)
        }
    }

    /**
     * Holds the tick loop's Job; the loop itself ends when release cancels the scope.
     */
    private var workJob: Job? = null

    fun start(timestamp: Long) {
        launch(Dispatchers.Main) {
            eventsListener?.onSDKStarted()
        }
        streamTimeOffset = System.currentTimeMillis() - timestamp
        workJob = launch(Dispatchers.Main) {
            while (true) {
                // An exception from one tick is reported and the loop goes on; delay sits outside
                // the try, so cancellation ends the loop there.
                try {
                    val currentTimestamp = System.currentTimeMillis() - streamTimeOffset

                    playAdIfNeeded(currentTimestamp)

                    fetchIfNeeded(currentTimestamp)

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { eventsListener?.onAdFailed(e) }
                }
                delay(1000)
            }
        }
    }

    /**
     * Chainable setters; displayAtMaxGapSec defaults to 2 seconds and userAgent to the http.agent
     * system property.
     */
    class Builder {
        private var container: TvisContainerView? = null
        private var url: String? = null
        private var eventsListener: TvisEventsListener? = null
        private var onUrlClickListener: (String) -> Unit = {}
        private var displayAtMaxGapSec: Int = 2
        private var valuesForMustaches: Map<String, String>? = null
        private var userAgent: String = System.getProperty("http.agent") ?: ""

        fun setContainer(container: TvisContainerView) = this.apply {
            this.container = container
        }

        fun setDisplayAtMaxGapSec(tvisDisplayAtMaxGapSec: Int) = this.apply {
            this.displayAtMaxGapSec = tvisDisplayAtMaxGapSec
        }

        fun setEventsListener(eventsListener: TvisEventsListener) = this.apply {
            this.eventsListener = eventsListener
        }

        fun setOnUrlClickListener(onURLClick: (String) -> Unit) = this.apply {
            this.onUrlClickListener = onURLClick
        }

        fun setUserAgent(userAgent: String) = this.apply {
            this.userAgent = userAgent
        }

        fun setUrl(url: String) = this.apply {
            this.url = url
        }

        fun setValuesForMustaches(valuesForMustaches: Map<String, String>) = this.apply {
            this.valuesForMustaches = valuesForMustaches
        }

        /**
         * Throws IllegalStateException when no container was set or the URL is null or blank;
         * every other setting may keep its default.
         */
        fun build(): TvisSDK {
            val container = container ?: throw IllegalStateException("Tvis view container is null")
            val url = url
            if (url.isNullOrBlank()) throw IllegalStateException("Tvis url is null or empty")

            return TvisSDK(
                container = container,
                actualTvisUrl = url,
                eventsListener = eventsListener,
                onUrlClickListener = onUrlClickListener,
                displayAtMaxGapSec = displayAtMaxGapSec,
                valuesForMustaches = valuesForMustaches,
                userAgent = userAgent
            )
        }
    }

    companion object
}
