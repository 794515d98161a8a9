/*
 * Runs the pre-roll advert flow by reacting to player and component events. An advert
 * configuration event creates a fresh AdvertisementImpl and AdvertPolicy, or clears both. Event 11
 * uses them to pause playback and start the pre-roll fetch. AdvertisementImpl reports back through
 * onSuccess or onError, which publish component events. The error path also resumes playback.
 * Video size events are passed on to the interactor separately.
 */
package tech.galvatix.player.components.advert

import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.components.advert.AdvertisementImpl.AdvertisementPrepareCallback
import tech.galvatix.player.components.advert.domain.interactor.AdvertInteractor
import tech.galvatix.player.components.advert.domain.interactor.VastErrorInteractor
import tech.galvatix.player.components.advert.domain.model.AdvertError
import tech.galvatix.player.components.advert.presentation.AdvertPolicy
import tech.galvatix.player.components.advert.presentation.model.UiAdvert
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.components.controlpanel.VisualPlaybackHandler
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.advert.Advertising
import tech.galvatix.player.pub.statistic.EventBundle

internal class AdvertisementManager(
    private val interactor: AdvertInteractor,
    private val errorInteractor: VastErrorInteractor,
    private val componentEventManager: ComponentEventManager,
    private val visualPlaybackHandler: VisualPlaybackHandler
) : AdvertisementPrepareCallback,
    PlayerEventListener,
    InternalPlayerEventListener {

    /**
     * These arrays list the event ids that onEvent handles: player events 4 and 11, and component
     * events 10044 and 10018.
     */
    override val playerEvents: IntArray = intArrayOf(4, 11)
    override val componentEvents: IntArray = intArrayOf(10044, 10018)

    /**
     * Both are null until event 4 delivers a non-empty advert list, and are reset to null when a
     * later event 4 delivers none.
     */
    private var advertisement: Advertisement? = null
    private var advertPolicy: AdvertPolicy? = null
    var isPlayWhenReady = false

    /**
     * Only the first prepared advert is published. An empty list still sends event 10043, with
     * null under key 27.
     */
    override fun onSuccess(uiAdverts: List<UiAdvert>) {
        val bundle = EventBundle()
        // Key 27 carries the prepared advert
        bundle.put(27, uiAdverts.firstOrNull())
        componentEventManager.notify(10043, bundle)
    }

    /**
     * Because playback was paused before the fetch, the error path resumes it before reporting the
     * error.
     */
    override fun onError(error: AdvertError) {
        componentEventManager.notify(10042)
        visualPlaybackHandler.play()
        errorInteractor.sendError(error)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // Starts the pre-roll if it has not been shown yet
            11 -> {
                // An explicit comparison with false also skips this branch when no policy exists,
                // since a null policy gives null, not false.
                if (advertPolicy?.preRollWasShown == false) {
                    if (advertPolicy?.hasPreRoll == true) {
                        visualPlaybackHandler.pause()
                        // The shown flag is set only when preRollAdverts is non-null. A null value
                        // leaves the flag unset after the pause.
                        advertPolicy?.preRollAdverts?.let {
                            componentEventManager.notify(10041)
                            advertisement?.prepareAdvert(it)
                            // Once fetching ad request has been accomplished, we can't show pre-roll again
                            advertPolicy?.preRollWasShown = true
                        }
                    }
                }
            }
            10044 -> visualPlaybackHandler.play()
            // Video size changed: keys 8 and 9 hold width and height
            10018 -> {
                // The size is forwarded only if both keys hold Int values. A missing or
                // differently typed value on either key sends nothing.
                val width = data?.get(8) as? Int
                if (width != null) {
                    val height = data?.get(9) as? Int
                    if (height != null) {
                        interactor.setVideoSize(width, height)
                    }
                }
            }
            // Advert configuration: key 28 holds the adverts list
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val list = data?.get(28) as? List<Advertising>
                if (list.isNullOrEmpty()) {
                    advertisement = null
                    advertPolicy = null

                } else {
                    // Each configuration event builds new instances with this manager as the
                    // callback. Results from the previous AdvertisementImpl still reach this
                    // manager.
                    advertisement = AdvertisementImpl(interactor, this)
                    advertPolicy = AdvertPolicy(list)
                }
            }
        }
    }
}
