/*
 * Runs video ad breaks for a player. It parses an ad model, listens to player events and, for each
 * break, builds a RollAds that loads and plays commercial, programmatic and promo ads in order.
 * Player callbacks for start, pause, continue and end launch the matching basic roll, while
 * playback time goes to OncePrecise tokens that fire mid and content rolls at their points.
 * Starting a roll cancels the previous one on the main thread, and only the roll still current
 * when it finishes restores the player and removes the loading overlay. The roll handlers do
 * nothing until initialize has stored a model.
 */
package ru.valvoro.ctc_android_adsdk

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.random.Random
import kotlin.random.nextUInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.horovodovodo4ka.kodable.core.types.kodablePath
import pro.horovodovodo4ka.kodable.core.utils.dekode
import ru.valvoro.core.DelayedArray
import ru.valvoro.core.MulticastDelegate
import ru.valvoro.core.getDelayed
import ru.valvoro.ctc_android_adsdk.adSettings.AdLoadingOverlay
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.view.AdViewListener
import ru.valvoro.ctc_android_adsdk.view.OncePrecise
import ru.valvoro.ctc_android_adsdk.view.TrackAction
import ru.valvoro.interfaces.AdControllerDelegate
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.Player
import ru.valvoro.interfaces.PlayerListener
import ru.valvoro.interfaces.adstate.NoBannerAdMeta
import ru.valvoro.interfaces.adstate.VastAdMeta
import ru.valvoro.models.BasicRollDescription
import ru.valvoro.models.DomainAdModel
import ru.valvoro.models.HssAdModelKodable
import ru.valvoro.models.RollItemType
import ru.valvoro.models.RollType
import ru.valvoro.models.RollURLItem
import ru.valvoro.models.SirenAdModelKodable

class VideoAdsControllerImpl(
    val player: Player,
    var adSettings: AdSettings
) : PlayerListener, AdController, AdViewListener {

    /**
     * Black FrameLayout added to the host view while ads play; while it is non-null, showLoader
     * adds no second one, and hideLoader sets it back to null.
     */
    private var adRollViewContainer: FrameLayout? = null
    private var adLoadingOverlay: AdLoadingOverlay? = null

    /**
     * The roll now playing. It is written only inside withContext(Dispatchers.Main), and
     * playConcreteRollType compares it by identity to tell whether its roll was replaced.
     */
    @Volatile
    private var rollAd: RollAds? = null
    private var model: DomainAdModel? = null
    private val listeners = MulticastDelegate<AdControllerDelegate>()

    /**
     * One random value per controller, sent as "pr" on every ad URL of every roll, while "eid1" is
     * drawn anew for each RollAds.
     */
    private val prValue: UInt = Random.nextUInt()

    /**
     * The controller receives the player's callbacks, and the player receives the
     * AdControllerDelegate events, such as onAdControllerReady sent by initialize.
     */
    init {
        player.listeners.addDelegate(this)
        listeners.addDelegate(player)
    }

    /**
     * Filled by initialize. Each call appends its tokens and does not clear the ones already
     * there.
     */
    private val timeTokens: MutableList<TrackAction> = ArrayList()

    /**
     * One ad break. Its lazy chain turns the URLs into viewers, then players, then the single
     * playDeferred job, so nothing loads until playAsync or cancel first touches playDeferred.
     */
    private inner class RollAds(val urls: List<RollURLItem>,
                                val rollType: RollType,
                                val promoUrl: String?,
                                val limit: Int,
                                val settings: AdSettings
    ) {
        private val eid1Value: UInt = Random.nextUInt()

        // Only entries of the matching type with a non-empty URL become viewers. The position
        // passed to the loading callback is the position in this filtered list.
        private val comViewers by lazy { makeViewers(urls.filter { (it.type == RollItemType.com) && (it.url.isNotEmpty()) }) }
        private val progViewers by lazy { makeViewers(urls.filter { (it.type == RollItemType.prog) && (it.url.isNotEmpty()) }) }
        private val comPlayers by lazy { makePlayers(comViewers) }
        // Prepares each commercial viewer. Only the first result is awaited, in playDeferred, to
        // read whether the break is exclusive.
        private val checkers by lazy { comViewers.map { it.first.prepareAd() } }

        var currentViewer: AdViewer? = null

        val check by lazy { checkers.firstOrNull() }
        // Plays the commercial slots until the lambda returns false. Example with limit 2, not
        // exclusive: the first ad makes commCount 1 and returns true, and the second makes it 2
        // and returns false. If the break is exclusive, the first played ad returns false, and
        // then the promo URL is played.
        private val playDeferred by lazy {
            GlobalScope.async {
                val checker = check
                val meta = checker?.await()
                val isExclusive = (meta as? VastAdMeta)?.isExclusive ?: false
                val player: Deferred<*>
                var commCount = 0

                player = comPlayers.pipeAsync { result ->
                    when (result.first) {
                        is NoBannerAdMeta -> {
                            // An empty commercial slot is filled by programmatic ads. Their played
                            // count is added to commCount, so they use up the same limit.
                            commCount =
                                playProgAd(
                                    makePlayers(progViewers), commCount
                                )
                            commCount < limit
                        }
                        else -> {
                            ++commCount
                            (!isExclusive || commCount != 1) && commCount < limit
                        }
                    }
                }
                player.await()
                // Without exclusivity, or without a promo URL, the job ends with null.
                val exURL = (if (isExclusive) promoUrl else null) ?: return@async null
                val exURLWithParma = exURL.addAdditionalQueryParams()
                AdViewer(settings, exURLWithParma, this@VideoAdsControllerImpl)
                    .playAd()?.await()
            }
        }

        // Each viewer becomes a job that prepares and plays it and returns (meta, play result).
        // currentViewer follows the viewer being mapped, so cancel and restoreState reach it.
        private fun makePlayers(array: DelayedArray): DelayedArray =
            array.map { (viewer, _, _) ->
                currentViewer = viewer

                GlobalScope.async {
                    val checker = viewer.prepareAd()
                    val player = viewer.playAd()
                    Pair(checker.await(), player.await())
                }
            }

        private fun makeViewers(list: List<RollURLItem>): DelayedArray =
            list
                .map { it.url.addAdditionalQueryParams() }        // добавляем query params
                .mapIndexed { idx, it -> Triple(AdViewer(settings, it, this@VideoAdsControllerImpl), idx, it) }
                .getDelayed()
                .map {
                    // The callback gets the roll type, the index in the filtered list and the URL
                    // that already carries the extra query parameters.
                    settings.adLoadingCallback?.invoke(rollType, it.second, it.third)
                    it
            }

        // Counts the played programmatic ads on top of preCount, stopping at the first empty one
        private suspend fun playProgAd(array: DelayedArray, preCount: Int): Int {
            var count = preCount
            array.pipeAsync { (first, _) ->
                when (first) {
                    is NoBannerAdMeta -> true
                    else -> {
                        // The count grows once for each result that is not NoBannerAdMeta. An
                        // empty result returns true and adds nothing.
                        count++
                        false
                    }
                }
            }.await()
            return count
        }

        // Appends eid1 and pr in decimal after the URL's existing parameters, then the custom
        // parameters from settings. An existing key with the same name is kept, so it ends up
        // duplicated.
        fun String.addAdditionalQueryParams(): String {
            val url = Uri.parse(this)
            return url
                .buildUpon()
                .run {
                    appendQueryParameter("eid1", eid1Value.toString(10))
                    appendQueryParameter("pr", prValue.toString(10))
                    settings.customQueryParams().forEach { item -> appendQueryParameter(item.key, item.value) }
                    build()
                }
                .toString()
        }

        // Cancels the first check, the whole play job and then the viewer that is showing.
        suspend fun cancel() {
            check?.cancel()
            playDeferred.cancel()
            this.currentViewer?.cancel()
        }

        fun playAsync(): Deferred<Unit?>? =
            playDeferred

        fun restoreState() = currentViewer?.restoreAd()
    }

    /**
     * Runs from OncePrecise tokens. It never pauses the player ahead of time, unlike the preroll.
     */
    private fun playPointedRoll(type: RollType, urls: List<RollURLItem>, promo: String?, limit: Int) {
        GlobalScope.launch {
            playRollType(urls, type, promo, limit, false)
        }
    }

    private suspend fun playRollType(urls: List<RollURLItem>,
                                     type: RollType,
                                     promour: String?,
                                     limit: Int,
                                     lockPlayer: Boolean) {
        // The roll is skipped when the player refuses ads, when limit is 0, or when it has neither
        // a non-blank promo nor any non-blank URL.
        if (!player.shouldStartAd()) return
        if (limit == 0) return
        val isHasPromo = (promour != null) && (promour.isNotBlank())
        val isHasUrls = urls.any { it.url.isNotBlank() }
        if (!(isHasPromo || isHasUrls)) return
        // Only the preroll passes true. playConcreteRollType pauses the player and shows the
        // loader again, and the null check in showLoader keeps it to one overlay.
        if (lockPlayer) {
            player.canPlay = false
            showLoader()
        }
        playConcreteRollType(urls, type, promour, limit)
        if (lockPlayer) {
            hideLoader()
            player.canPlay = true
        }
    }

    private suspend fun playConcreteRollType(
        urls: List<RollURLItem>,
        rollType: RollType,
        promoUrl: String?,
        limit: Int
    ) {
        // Cancelling the old roll and publishing the new one both happen on Main, so two rolls
        // starting at once cannot both stay current.
        val ads = withContext(Dispatchers.Main) {
            rollAd?.cancel()
            RollAds(urls, rollType, promoUrl, limit, adSettings).also { rollAd = it }
        }
        player.canPlay = false
        showLoader()
        // join returns both on completion and on cancellation, so a cancelled roll also reaches
        // the replacement check.
        ads.playAsync()?.join()
        // A roll replaced by a newer one leaves the loader and the player to that roll.
        if (withContext(Dispatchers.Main) { rollAd !== ads }) throw CancellationException()
        hideLoader()
        player.canPlay = true
    }

    /**
     * Returns at once. The cancellation runs later on the main thread.
     */
    override fun cancel() {
        GlobalScope.launch(Dispatchers.Main) {
            rollAd?.cancel()
        }
    }

    /**
     * Tries the Siren format first and falls back to HSS on any exception. An exception from the
     * HSS decoder is passed to the caller.
     */
    fun getAdModel(jsonString: String, partner: String?): DomainAdModel {
        val model: DomainAdModel
        try {
            val kodable = SirenAdModelKodable.dekode(jsonString, partner?.kodablePath())
            model =  kodable.toDomainModel()
        } catch (e: Exception) {
            val kodable = HssAdModelKodable.dekode(jsonString, partner?.kodablePath())
            model = kodable.toDomainModel()
        }
        return model
    }

    /**
     * Accepts a String or UTF-8 bytes. Any other type throws UnsupportedOperationException.
     */
    override fun initialize(initData: Any, partner: String?) {
        val model = when(initData) {
            is String -> getAdModel(initData, partner)
            is ByteArray -> getAdModel(initData.toString(Charsets.UTF_8), partner)
            else -> throw UnsupportedOperationException()
        }

        // One OncePrecise per midroll point, and each uses the midroll limit of the whole model.
        val preEvents = model.midRoll.rollData.map {
            OncePrecise(it.point, 1.0) { playPointedRoll(RollType.midroll, it.preparedUrls, it.promoUrl, model.midRoll.limit) }
        }
        timeTokens.addAll(preEvents)
        val contentEvents = model.contentRoll.rollData.map {
            OncePrecise(it.point, 1.0) { playPointedRoll(RollType.contentroll, it.preparedUrls, it.promoUrl, model.contentRoll.limit) }
        }
        timeTokens.addAll(contentEvents)

        // The listeners get the midroll points followed by the content points, before model is
        // stored.
        listeners.invoke { listener -> listener.onAdControllerReady(
            this@VideoAdsControllerImpl,
            model.midRoll.rollData.map { it.point } + model.contentRoll.rollData.map { it.point }
        )}
        this.model = model
    }

    override fun playerDidEndPlaying() {
        val model = model ?: return
        playBasicRoll(RollType.postroll, model.postRoll, false)
    }

    override fun playerPlayed(time: Double) {
        process(timeTokens, time)
    }

    override fun playerWillContinue() {
        val model = model ?: return
        playBasicRoll(RollType.pauseroll, model.pauseRoll, false)
    }

    override fun playerWillPause() {
        val model = model ?: return
        playBasicRoll(RollType.prepauseroll, model.prePauseRoll, false)
    }

    override fun playerWillStartPlaying() {
        val model = model ?: return
        // Only the preroll locks the player before its URLs are checked.
        playBasicRoll(RollType.preroll, model.preRoll, true)
    }

    fun playBasicRoll(type: RollType, roll: BasicRollDescription, lockPlayer: Boolean) {
        GlobalScope.launch {
            playRollType(roll.rollData.urls, type, roll.rollData.promoUrl, roll.limit, lockPlayer)
        }
    }

    override fun refresh() {
        rollAd?.restoreState()
    }

    override fun onAdError(view: AdView) {
        super.onAdError(view)
    }

    override fun onAdFinished(view: AdView) {
        // Each finished ad view is reported to the player as finished, with true.
        player.adFinished(true)
    }

    override fun onAdStart(view: AdView) {
        super.onAdStart(view)
    }

    /**
     * Detaches the container on Main and stops the overlay animation, then clears the field so the
     * next showLoader builds a new one.
     */
    private suspend fun hideLoader() {
        adRollViewContainer ?: return

        withContext(Dispatchers.Main) {
            adRollViewContainer?.parent.also { parent ->
                if (parent is ViewGroup) {
                    parent.removeView(adRollViewContainer)
                }
            }

            adLoadingOverlay?.endLoadingAnimation()
        }

        adRollViewContainer = null
    }

    /**
     * Does nothing if the inline view is missing or is not a ViewGroup. The overlay producer
     * exists only on VastSettings.
     */
    private suspend fun showLoader() {
        if (adRollViewContainer != null) return

        val hostView = adSettings.inlineView.invoke() as? ViewGroup ?: return
        val context = hostView.context ?: return

        val settings = adSettings as? VastSettings
        adLoadingOverlay = settings?.adLoadingOverlayProducer?.invoke()

        withContext(Dispatchers.Main) {
            adRollViewContainer = FrameLayout(context)
            adRollViewContainer?.setBackgroundColor(Color.BLACK)

            // Without a custom overlay, the default loading layout is inflated against the host,
            // but it is not attached to the host.
            val overlay = adLoadingOverlay?.view
                ?: LayoutInflater.from(context).inflate(R.layout.view_loading_v, hostView, false)

            adRollViewContainer?.addView(overlay)

            hostView.addView(adRollViewContainer)

            adLoadingOverlay?.startLoadingAnimation()
        }
    }
}
