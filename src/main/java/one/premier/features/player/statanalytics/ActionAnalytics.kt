/*
 * Watches player actions passing through processAction and sends analytics as a side effect,
 * returning each action unchanged. A cue-point update sends events only when its chapter type is
 * CAPTIONS and the previous cue point's type differed. It then posts CaptionStarted on the event
 * bus. If the player state is Ready and has a content id, it also sends a watch-next cue-point
 * shown event. Orientation changes go to the orientation analytics helper. The last cue point is
 * kept between calls so the caption events fire once per entry into captions.
 */
package one.premier.features.player.statanalytics

import gpm.tnt_premier.feature.analytics.events.player.cuepoints.WatchNextCuePointShownEvent
import gpm.tnt_premier.objects.getFullContentType
import gpm.tnt_premier.objects.getRelationType
import gpm.tnt_premier.objects.uma.ChapterType

import one.premier.base.injector.Injector
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.CuePoint
import one.premier.features.player.data.PlayerState
import one.premier.features.player.eventholder.PremierPlayerEvent
import one.premier.features.player.eventholder.PremierPlayerEventBus
import one.premier.features.player.statanalytics.handheld.sendPlayerOrientationEvent
import one.premier.features.player.statanalytics.handheld.providers.PlayerOrientationHolder

class ActionAnalytics {
    /**
     * Both bus and holder are fetched from the injector on first use, not when the class is built.
     */
    private val eventBusLazy = lazy { Injector.inject(null, PremierPlayerEventBus::class.java) }
    private val orientationHolderLazy = lazy { Injector.inject(null, PlayerOrientationHolder::class.java) }
    private var lastCuePoint: CuePoint? = null

    fun processAction(
        actualState: () -> PlayerState,
        action: PlayerAction
    ): PlayerAction {
        if (action is UpdateAction) {
            when (action) {
                is UpdateAction.SetCuePoint -> {
                    val cuePoint = action.cuePoint

                    // Fires only on the change into captions: if the previous type was CAPTIONS
                    // and the new one is too, nothing is sent. A null cue point never fires,
                    // because the safe call gives null.
                    if (cuePoint?.chapterType == ChapterType.CAPTIONS && cuePoint.chapterType != lastCuePoint?.chapterType) {
                        eventBusLazy.value.sendEventToPlayer(PremierPlayerEvent.CaptionStarted)

                        // The state lambda is called only here, so the state is read at the moment
                        // captions start.
                        when (val state = actualState()) {
                            is PlayerState.Ready -> {
                                val contentId = state.videoData.contentId

                                // Without a content id, CaptionStarted is still posted but the
                                // cue-point event is skipped.
                                if (contentId != null) {
                                    WatchNextCuePointShownEvent(
                                        contentId = contentId,
                                        filmVideoId = state.videoData.filmVideoId,
                                        contentType = state.videoData.run {
                                            getFullContentType(
                                                vhType = filmType,
                                                relationType = getRelationType(),
                                            )
                                        },
                                    ).send()
                                }
                            }

                            else -> {
                                /* Do nothing */
                            }
                        }
                    }

                    // Updated on every SetCuePoint, null included, so leaving captions and coming
                    // back fires the events again.
                    lastCuePoint = cuePoint
                }

                is UpdateAction.OrientationChanged -> {
                    sendPlayerOrientationEvent(
                        action.orientationState.configurationLandscape,
                        orientationHolderLazy.value
                    )
                }

                else -> {}
            }
        }

        return action
    }
}
