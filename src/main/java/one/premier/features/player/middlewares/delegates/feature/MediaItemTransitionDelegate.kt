/*
 * Handles a player media item transition. If the player is ready but playback has not started, it
 * only pauses the player. Otherwise it cancels cue points, announces the new video and, unless a
 * promo is playing, pushes the new item's restrictions, appearance and track data into the store.
 * Successful content can also reset the series episode data, trigger review and resume-point
 * handling, and preload playlist neighbours. Stub content may produce an authorization or
 * subscription requirements error, which is dispatched from a coroutine in the given scope.
 */
package one.premier.features.player.middlewares.delegates.feature

import androidx.media3.common.Player
import gpm.tnt_premier.extensions.orUndefined
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.getProductInfo
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.Restrictions
import one.premier.features.player.data.UiAppearance
import one.premier.features.player.data.createTargetPlaybackModel
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.data.isPromo
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.plugins.content.utils.cuePoints
import one.premier.features.player.plugins.content.utils.restrictions
import one.premier.features.player.plugins.content.utils.uiAppearance
import one.premier.features.player.provider.MssEpisodesProvider
import one.premier.features.player.utils.createSubscriptionRequiredError
import one.premier.features.player.utils.isAuthorizationRequired
import org.koin.java.KoinJavaComponent

/**
 * stateProvider is called at each use rather than cached, so each check reads the state at that
 * moment rather than the snapshot taken at the start of consume.
 */
internal class MediaItemTransitionDelegate(dispatcher: IGenericsDispatcher<in PlayerAction>,
  private val stateProvider: () -> PlayerState,
  private val scope: CoroutineScope) : BasePlayerMiddleware<Feature.MediaItemTransition>(dispatcher) {

  /**
   * Each service is resolved lazily from the Koin root scope on first access, so stub handling is
   * the only path that touches the account and subscription services.
   */
  private val accountManager by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject<AccountManager>()
  private val subscriptionStore by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject<SubscriptionStore>()
  private val contentAccessManager by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject<ContentAccessManager>()
  private val mssEpisodesProvider by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject<MssEpisodesProvider>()

  override fun consume(actualState: () -> PlayerState, action: Feature.MediaItemTransition) {
    val mediaItem = action.mediaItem
    val videoContent = action.videoContent
    val state = actualState()
    when {
      // A transition on a ready player before playback has begun is treated as happening while
      // paused: the player is paused and no update actions are dispatched.
      !state.isPlaybackStarted && state.isPlayerReady() -> {
        playerStateLogger.w { PlayerLogMessages.Analytics.NEW_VIDEO_STARTED_WHILE_PAUSE }
        currentPlayer?.pause()
      }
      else -> {
        val restrictions: Restrictions? = mediaItem.restrictions
        val uiAppearance: UiAppearance? = mediaItem.uiAppearance
        // Cancelling the previous item's cue points and announcing the new video happen on every
        // other transition, promo included.
        dispatcher.dispatch(Feature.CuePointAction.Cancel)
        dispatcher.dispatch(SideEffect.NewVideoStarted)
        // During a promo, the item's own restrictions, appearance, track info and stub errors are
        // all skipped.
        if (!state.isPromo()) {
          if (restrictions != null) {
            dispatcher.dispatch(UpdateAction.RestrictionUpdated(restrictions))
          }
          if (uiAppearance != null) {
            dispatcher.dispatch(UpdateAction.UiAppearanceUpdated(uiAppearance))
          }
          if (videoContent is VideoContent.Success) {
            val reason = action.reason
            // The reset runs only when a previous slug exists and differs from the new series
            // slug. For example, previous "a" and new "b" triggers it, and so does a new track
            // with no series. A null previous slug never does.
            val slug = actualState().playbackModel?.contentInfo?.slug
            if (slug != null && slug != videoContent.trackInfo.tv?.slug) {
              // тут логика при переходе с одного сериала на другой
              mssEpisodesProvider.clear()
              dispatcher.dispatch(UpdateAction.MssUpdateAction.ResetMss)
            }
            dispatcher.dispatch(UpdateAction.TrackInfoUpdated(videoContent.trackInfo))
            // A missing track number falls back to orUndefined().
            dispatcher.dispatch(Feature.CuePointAction.View(
              mediaItem.cuePoints.orEmpty().toList().toImmutableList(),
              mediaItem.mediaMetadata.trackNumber.orUndefined(),
              mediaItem.mediaMetadata.title?.toString())
            )
            // A missing type counts as a non-trailer. Trailers
            // skip the review trigger and resume point.
            if (videoContent.trackInfo.type?.name != FilmVideo.Type.TRAILER.code) {
              // Only seek and automatic transitions count as a new video. Any other reason still
              // runs the review trigger, with false, but skips the resume point.
              val isNewVideoStarted = reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK || reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO
              dispatcher.dispatch(Feature.ProcessReviewTrigger(isNewVideoStarted))
              if (isNewVideoStarted) dispatcher.dispatch(Feature.ResumePoint.OnNewVideoStarted)
            }

            val currentState = stateProvider()
            val contentId = currentState.playbackModel?.contentInfo?.contentId
            // Neighbours are preloaded only when the player is ready, a content id is known and
            // the media source is a playlist.
            if (currentState.isPlayerReady() && contentId != null) {
              val source = currentState.mediaContentSource
              if (source?.mediaInfo?.isPlaylist() == true) {
                dispatcher.dispatch(Feature.PreloadNeighbors(videoContent.videoId, contentId))
              }
            }

          } else if (videoContent is VideoContent.Stub) {
            val stubType = videoContent.type.also { playerStateLogger.w { it.toString() } }
            // This is null when there is no current playback model, and both errors below then
            // carry a null target.
            val targetPlaybackModel = stateProvider().playbackModel?.let { playbackModel -> playbackModel.createTargetPlaybackModel(videoContent) }
            // A null authenticationRequired flag is treated as not required.
            val authRequirementsError: PlayerRequirementsError? = if (
              isAuthorizationRequired(
                isAuthorized = accountManager.isAuthorized(),
                isAuthRequired = videoContent.detail.authenticationRequired == true,
                isTrailer = videoContent.trackInfo?.type?.name == FilmVideo.Type.TRAILER.code)
            ) {
              PlayerRequirementsError.AuthRequired(targetPlaybackModel)
            } else {
              null
            }
            // Payment stubs always produce an error, while Blocking stubs produce one only when
            // authorization is required. Other stub types dispatch nothing. Inside the coroutine,
            // the authorization error wins, so the subscription lookup runs only when it is null.
            if (stubType == VideoContent.Stub.Type.Payment || (stubType == VideoContent.Stub.Type.Blocking && authRequirementsError != null)) {
              scope.launch {
                val requirementsError = authRequirementsError ?: getSubscriptionError(videoContent, targetPlaybackModel)
                dispatcher.dispatch(UpdateAction.RequirementsError(requirementsError))
              }
            }

          }
        }
      }
    }
  }

  /**
   * Resolves the stub's product through the subscription store, which may suspend. The product id
   * is passed on as null when the stub has no product info or it does not resolve.
   */
  private suspend fun getSubscriptionError(stub: VideoContent.Stub, targetPlaybackModel: PlaybackModel?): PlayerRequirementsError {
    val productInfo = stub.detail.productInfo?.getProductInfo(subscriptionStore)
    // age restriction of the target content, falling back to the current one
    val ageRestriction = targetPlaybackModel?.contentInfo?.ageRestriction
      ?: stateProvider().playbackModel?.contentInfo?.ageRestriction
    return createSubscriptionRequiredError(
      accountManager,
      contentAccessManager,
      productInfo?.productId,
      null,
      targetPlaybackModel,
      ageRestriction
    )
  }

}
