/*
 * Turns player and component events into ad display steps. When a load event flags ads, it builds
 * an AdvertPolicy and an AdvertisementImpl that reports back through onSuccess and onError. Later
 * events start a preroll or a midroll by pausing playback and asking the advertisement to prepare
 * the block, or let content play. The flags advertInProgress, playbackResumed and the policy's
 * shown markers keep each roll from starting twice. The companion flags are shared by every
 * instance and are reset whenever a new manager is built.
 */
package tech.galvatix.player.internal.feature.ads.core

import android.os.Handler
import android.os.Looper

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.presentation.AdvertPolicy
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.internal.feature.ads.midroll.MidrollResolver
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.advert.Advert
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Слушатель событий, относящихся к показу рекламы.
 * Реагирует на плеерные и компонентные события, чтобы показывать рекламу во время проигровани.
 *
 * @param interactor интерактор запроса данных для рекламы.
 * @param errorInteractor интерактор отправки событий ошибок.
 * @param componentEvents контроллер публикации компонентных событий.
 * @param playbackHandler управление воспроизведением плеера.
 */
internal class AdvertisementManager(
    private val interactor: AdvertInteractor,
    private val errorInteractor: VastErrorInteractor,
    private val componentEvents: ComponentEventManager,
    private val playbackHandler: VisualPlaybackHandler
) : PlayerEventListener,
    InternalPlayerEventListener,
    AdvertisementImpl.AdvertisementPrepareCallback {
    /**
     * These flags live on the class, not the instance, so every manager and any other reader sees
     * the same values.
     */
    companion object {
        /**
         * Находится ли показ рекламы в статусе ожидания,
         * но выполнение показа пока не началось.
         */
        var midrollPending: Boolean = false

        /**
         * Позволяет определить, что свойство [isPlayWhenReady] было
         * инициализировано.
         */
        var isInitialized: Boolean = false
    }

    /** Состояние автоматического начала воспроизведения контента. */
    var isPlayWhenReady: Boolean = false
        set(value) {
            field = value
            // Any assignment, even false, marks the property as set for all readers of the shared
            // flag.
            isInitialized = true
        }

    /** Идёт ли подготовка рекламы к показу. */
    private var advertInProgress: Boolean = false

    /** Было ли разрешено проигрывание контента. */
    private var playbackResumed: Boolean = false

    /**
     * Политика проигрывания, передаваемая с потоком,
     * содержит данные для показа рекламы.
     * */
    private var advertPolicy: AdvertPolicy? = null

    /** Интерфейс показа рекламы. */
    private var advertisement: Advertisement? = null

    /**
     * Player and component ids are routed into the same onEvent, so each number must stay distinct
     * across both lists.
     */
    private val playerEvents = intArrayOf(4, 11, 10)

    private val componentEventIds: IntArray = intArrayOf(10044, 10018, 10057, 10004, 10087)

    /**
     * Posted allowPlayback calls run after the current event returns, and event 10004 drops them
     * before they run.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * A new manager clears the pending midroll and initialization flags left by an earlier
     * instance.
     */
    init {
        midrollPending = false
        isInitialized = false
    }

    override fun getComponentEvents(): IntArray = componentEventIds

    override fun getPlayerEvents(): IntArray = playerEvents

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> {
                // A missing bundle, missing key or non-Boolean value all skip ad setup.
                if (data?.get(37) as? Boolean == true) {
                    @Suppress("UNCHECKED_CAST")
                    val advertPolicyList = data?.get(32) as? List<Advert>

                    // A missing or empty list clears any earlier policy, so no preroll or midroll
                    // can start from stale data.
                    if (advertPolicyList.isNullOrEmpty()) {
                        advertisement = null
                        advertPolicy = null
                        componentEvents.notify(10051)
                    } else {
                        // A fresh advertisement is built on every flagged load, with this manager
                        // as its result callback.
                        advertisement = AdvertisementImpl(interactor, this)
                        advertPolicy = AdvertPolicy(advertPolicyList)

                        componentEvents.notify(
                            10051,
                            EventBundle().apply {
                                put(35, true)
                            }
                        )
                    }

                    // Playback is allowed at once when there is no policy, the preroll was already
                    // shown, or the policy has no preroll.
                    if (advertPolicy == null || advertPolicy?.preRollWasShown == true || advertPolicy?.hasPreRoll == false) {
                        componentEvents.notify(10059)
                        handler.post { allowPlayback() }
                    }
                }
            }

            11 -> {
                // Event 11 retries the preroll only before playback is allowed, and 10087 only
                // after, so each state has one trigger.
                if (!advertInProgress && !playbackResumed) {
                    tryShowPreRoll()
                }
            }

            10087 -> {
                if (!advertInProgress && playbackResumed) {
                    tryShowPreRoll()
                }
            }

            10057 -> {
                if (playbackResumed) {
                    // A midroll starts only once until resumeContent clears midRollWasShown again.
                    if (advertPolicy?.midRollWasShown == false && advertPolicy?.hasMidroll == true && advertInProgress.not()) {
                        // This takes the first local midroll not yet sent that still needs
                        // playing. A null list yields nothing.
                        val targetMidroll = MidrollResolver.localMidrolls?.firstOrNull {
                            it.isSended.not() && it.isNeedPlaying
                        }

                        if (targetMidroll != null) {
                            midrollPending = false
                            targetMidroll.advert?.let {
                                playbackHandler.pause()
                                componentEvents.notify(10041)
                                advertisement?.prepareAdvert(it)
                                advertPolicy?.midRollWasShown = true
                            }
                            // It is marked sent even when it holds no advert, so the next event
                            // moves on to the next entry.
                            targetMidroll.isSended = true
                        }
                    }
                }
            }

            10018 -> {
                // Both values must be Int; if either is missing, the video size is left unchanged.
                val width = data?.get(14) as? Int
                val height = data?.get(15) as? Int

                if (width != null && height != null) {
                    interactor.setVideoSize(width, height)
                }
            }

            10044 -> {
                resumeContent()
            }

            10004 -> {
                // A null token removes every pending callback and message on this handler,
                // including a queued allowPlayback.
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * The pod is published under key 31; content is not resumed here, only when event 10044
     * arrives.
     */
    override fun onSuccess(uiAdPod: UiAdPod) {
        val adPointBundle = EventBundle()
        adPointBundle.put(31, uiAdPod)
        componentEvents.notify(10043, adPointBundle)

        advertInProgress = false
    }

    /**
     * On failure, content resumes before the error is reported, so playback does not wait on
     * reporting.
     */
    override fun onError(error: AdvertError) {
        componentEvents.notify(10059)
        componentEvents.notify(10042)
        resumeContent()
        errorInteractor.sendError(error)
    }

    private fun allowPlayback() {
        playbackResumed = true
    }

    private fun tryShowPreRoll() {
        // Example: with a policy, no preroll shown yet, a preroll present and the app in the
        // foreground, playback pauses, the preroll is requested and the method returns. Every
        // other case falls through to allow playback.
        if (advertPolicy != null && advertPolicy?.preRollWasShown == false) {
            if (advertPolicy?.hasPreRoll == true) {
                // In the background the preroll is skipped but stays unshown, so a later event can
                // try it again.
                if (playbackHandler.isInBackground().not()) {
                    playbackHandler.pause()

                    // If there are no preroll adverts, the method returns without allowing
                    // playback.
                    advertPolicy?.preRollAdverts?.let {
                        componentEvents.notify(10041)
                        advertisement?.prepareAdvert(it)
                        advertPolicy?.preRollWasShown = true
                        advertInProgress = true
                    }
                    return
                }
            }
        }
        // Преролл не показывается: разрешаем проигрывание контента
        componentEvents.notify(10059)
        handler.post { allowPlayback() }
    }

    private fun resumeContent() {
        // Clearing midRollWasShown lets the next event 10057 start another pending midroll.
        advertInProgress = false
        advertPolicy?.midRollWasShown = false

        componentEvents.notify(10058)
        componentEvents.notify(10059)

        playbackHandler.play()
        // Unlike allowPlayback, this sets the flag at once rather than through a posted callback.
        playbackResumed = true
    }
}
