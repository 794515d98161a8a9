/*
 * Turns ExoPlayer callbacks into player actions sent through one dispatcher. When the media item
 * changes, it clears cue points, reads cue points and restrictions from the item's request extras,
 * then reports video data plus either an access error or a review trigger. Seek and removal
 * discontinuities become cue-point seek-through or time-restore actions. On the first non-empty
 * track list after an item change, it applies the preferred quality from the current state and
 * reports qualities and languages. The tracksReported flag links these steps:
 * onMediaItemTransition clears it, and onTracksChanged sets it.
 */
package one.premier.features.player

import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.getProductInfo
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valvovia.player.BundleListReader
import valvovia.player.ParcelableReader
import one.premier.base.flux.IDispatcher
import one.premier.base.injector.Injector
import one.premier.base.player.quality.videoResolutionToVideoQuality
import one.premier.base.player.quality.VideoQualityMap
import one.premier.base.player.utils.flagsToString
import one.premier.base.player.utils.getAudioTrackList
import one.premier.base.player.utils.getCurrentTextTrack
import one.premier.base.player.utils.getTextTrackList
import one.premier.base.player.utils.printTracksInfo
import one.premier.base.player.utils.exoPlaybackStateToString
import one.premier.features.player.actions.ExoAction
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.CuePoint
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.Restrictions
import one.premier.features.player.data.errors.AvailabilityPlayerError
import one.premier.features.player.data.errors.PlayerError
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.plugins.content.utils.getVideoContent
import one.premier.features.player.wrapper.PlayerWrapperPool
import kotlin.time.Duration.Companion.milliseconds

/**
 * The current state is read only in onTracksChanged. The scope is used only for the access check
 * on stub items.
 */
@OptIn(UnstableApi::class)
class ExoPlayerEventsListener(
    private val dispatcher: IDispatcher<PlayerAction>,
    private val stateProvider: () -> PlayerState,
    private val scope: CoroutineScope
) : Player.Listener {

    /**
     * These three are resolved from the Injector the first time they are used, so their bindings
     * must already be registered by then.
     */
    private val accountManager: AccountManager by lazy { Injector.inject(null, AccountManager::class.java) }
    private val subscriptionStore : SubscriptionStore by lazy { Injector.inject(null, SubscriptionStore::class.java) }
    private val playerWrapperPool : PlayerWrapperPool by lazy { Injector.inject(null, PlayerWrapperPool::class.java) }


    /**
     * Set after tracks are reported for the current item, and cleared on every item change except
     * a repeat.
     */
    private var tracksReported: Boolean = false

    private fun getAuthorizationError(
        stub: VideoContent.Stub
    ): PlayerError? {
        // If the track info or its type is missing, this becomes the string "null" rather than
        // null before it is compared.
        val currentFilmId = stub.trackInfo?.type?.id.toString()
        val trailerFilmId = FilmVideo.Type.TRAILER.id
        val isTrailer = currentFilmId == trailerFilmId
        // Authentication is required only when all three hold: the user is not authorized, the
        // item is not a trailer, and the detail flag is exactly true (a null flag counts as
        // false).
        val authRequired = accountManager.isAuthorized().not() && isTrailer.not() && stub.detail.authenticationRequired == true

        return when {
            authRequired -> { AvailabilityPlayerError.AuthRequired(null) }
            else -> null
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // flagsToString runs for every event batch except those that include loading or cue
        // changes.
        if (events.contains(Player.EVENT_IS_LOADING_CHANGED).not() && events.contains(Player.EVENT_CUES).not()) flagsToString(events)
        if (events.contains(Player.EVENT_VIDEO_SIZE_CHANGED)) {
            val videoResolution = player.videoSize
            val qualityQ = videoResolutionToVideoQuality(videoResolution.width, videoResolution.height)
            Log.i("EXO_TRACKS_TAG", "onVideoQualityChanged: $qualityQ [${videoResolution.width}, ${videoResolution.height}]")
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // A repeat replays the same item, so tracks are not reported again and the quality choice
        // is not reapplied.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            tracksReported = false
        }

        // Old cue points are cancelled before the new item's list is sent below.
        dispatcher.dispatch(Feature.CancelCuePoints)
        dispatcher.dispatch(SideEffect.NewVideoStarted)

        val extras = mediaItem?.requestMetadata?.extras
        val videoCuePoints = extras?.run {
            // The class loader must be set before reading, or the Bundle cannot unparcel the
            // custom CuePoint type.
            setClassLoader(CuePoint::class.java.classLoader)
            // On API 33 and above the reader helpers are used. Below that, the untyped getters
            // with the "CUEPOINTS" and "RESTRICTION" keys are used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleListReader.getCuePoints(this)
            } else {
                getParcelableArrayList<CuePoint>("CUEPOINTS")
            }
        }
        // If extras is null, the copy step is skipped. This means mediaItem!! is only reached when
        // mediaItem is non-null. The season number is taken from the item's trackNumber.
        val initialVideoRestrictions = extras?.run {
            setClassLoader(Restrictions::class.java.classLoader)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelableReader.getRestrictions(this) as Restrictions?
            } else {
                getParcelable<Parcelable>("RESTRICTION") as? Restrictions
            }
        }?.copy(seasonNumber = mediaItem!!.mediaMetadata.trackNumber)

        // A missing cue list becomes an empty one, so InitCuePoints and ViewCuePoints are sent for
        // every transition.
        videoCuePoints.orEmpty().toList().toImmutableList().let { UpdateAction.InitCuePoints(it) }.let(dispatcher::dispatch)
        dispatcher.dispatch(Feature.ViewCuePoints)
        // Without restrictions in the extras, no restriction update is sent and the earlier
        // restrictions stay in place.
        if (initialVideoRestrictions != null) {
            dispatcher.dispatch(UpdateAction.RestrictionUpdated(initialVideoRestrictions))
        }

        val currentMediaItem = mediaItem?.let { getVideoContent(it) }
        when (currentMediaItem) {
            is VideoContent.Stub -> {
                // The lookup and both dispatches run in a coroutine on scope. Inside it, video
                // data is always sent before the error.
                scope.launch {
                    val auth = getAuthorizationError(currentMediaItem)
                    val productId = currentMediaItem.detail.productInfo?.getProductInfo(subscriptionStore)?.productId
                    val productAuth = AvailabilityPlayerError.SubscriptionRequired(productId, null, null)
                    dispatcher.dispatch(UpdateAction.VideoDataUpdated(currentMediaItem.trackInfo))
                    // The authorization error wins. Otherwise, a SubscriptionRequired error is
                    // sent for every stub, even when productId is null.
                    dispatcher.dispatch(Feature.HandleError(auth ?: productAuth))
                }
            }
            is VideoContent.Success -> {
                dispatcher.dispatch(UpdateAction.VideoDataUpdated(currentMediaItem.trackInfo))
                // Trailers never fire the review trigger.
                if (currentMediaItem.trackInfo.type?.id.toString() != FilmVideo.Type.TRAILER.id) {

                    // Seek and automatic transitions count as periodic. Playlist changes and
                    // repeats do not.
                    val isPeriodicTransition = reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK || reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO
                    dispatcher.dispatch(Feature.ProcessReviewComponentTrigger(isPeriodicTransition))
                }
            }
            null -> {}
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        playbackState.exoPlaybackStateToString()
        dispatcher.dispatch(ExoAction.StateChanged(playbackState))
        // Finish is sent only after the StateChanged action for the ended state.
        if (playbackState == Player.STATE_ENDED) dispatcher.dispatch(SideEffect.Finish)
    }

    /**
     * Errors are only logged here; no action is dispatched.
     */
    override fun onPlayerError(error: PlaybackException) {
        Log.e("EXO_TAG", "ExoError", error)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)

        // The position is cut to whole seconds, so 61 700 ms becomes 61.
        val newPositionSeconds = newPosition.positionMs.milliseconds.inWholeSeconds
        val sameMediaItemIndex = newPosition.mediaItemIndex == oldPosition.mediaItemIndex
        val seekThrough = reason == Player.DISCONTINUITY_REASON_SEEK && sameMediaItemIndex
        // A removal that keeps the same item counts as a restore only when the position is not
        // zero, so a reset to 0 s sends nothing.
        val positionRestore = reason == Player.DISCONTINUITY_REASON_REMOVE && sameMediaItemIndex && newPositionSeconds != 0L

        // 2500 ms cut to whole seconds is 2. A seek to 61 700 ms therefore sends an interaction
        // position of 63 and a seek-through at 61.
        if (seekThrough) {
            // cue point interaction position is 2.5 s past the new position
            dispatcher.dispatch(UpdateAction.InteractPositionCuePoint(2500L.milliseconds.inWholeSeconds + newPositionSeconds))
            dispatcher.dispatch(Feature.SeekThroughCuePoints(newPositionSeconds))
        } else if (positionRestore) {
            dispatcher.dispatch(UpdateAction.TimeRestore(newPositionSeconds))
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        // Returning here, before the flag is set, lets a later call report once a player wrapper
        // exists.
        val playerWrapper = playerWrapperPool.playerWrapper ?: return
        printTracksInfo(tracks)
        // An empty track list leaves the flag clear, so the first non-empty list is still
        // reported.
        if (tracks.isEmpty || tracksReported) return
        tracksReported = true
        val preferredVideoQuality = stateProvider().playbackConfig.preferredVideoQuality
        Log.i("EXO_TRACKS_TAG", "onTracksChanged, groups: ${tracks.groups.size}, prefferedQuality: $preferredVideoQuality")
        val videoQualityMap = VideoQualityMap(tracks)
        // The reported quality is whatever setVideoQuality returns for the preferred quality, not
        // a value read from the quality map.
        var firstMediaItemQuality = playerWrapper.setVideoQuality(preferredVideoQuality)
        videoQualityMap.print()
        ExoAction.TracksChanged(
            currentVideoQuality = firstMediaItemQuality,
            currentTextLanguage = getCurrentTextTrack(tracks),
            videoQualities = videoQualityMap.qualityList,
            textLanguages = getTextTrackList(tracks),
            audioLanguages = getAudioTrackList(tracks)
        ).let(dispatcher::dispatch)
    }
}
