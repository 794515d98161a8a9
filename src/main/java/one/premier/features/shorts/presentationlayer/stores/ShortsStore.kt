/*
 * Keeps the shorts screen state as one immutable State and builds each new state from an action in
 * newState. Each recognised action copies the old state and changes only its own fields. Any other
 * action goes to the base store. Onboarding moves between None, FirstShown and Finished through
 * three actions, while paging data, favourites, player error, the current pool and mute each have
 * their own action.
 */
package one.premier.features.shorts.presentationlayer.stores

import androidx.paging.PagingData
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.objects.ShortVideo
import kotlinx.coroutines.flow.Flow
import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.features.shorts.businesslayer.objects.Finished
import one.premier.features.shorts.businesslayer.objects.FirstShown
import one.premier.features.shorts.businesslayer.objects.None
import one.premier.features.shorts.businesslayer.objects.OnBoardState

class ShortsStore : AbstractStore<ShortsStore.State>(State()) {

    /**
     * A fresh store starts with onboarding Finished, sound muted and no video data, so nothing
     * plays until a VideoData action arrives.
     */
    data class State(
        val orientationChanged: Boolean = false,
        val onBoardState: OnBoardState = Finished,
        val videoData: Flow<PagingData<ShortVideo>>? = null,
        val favoriteState: States<BookmarkEntity>? = null,
        val bookmarkEntity: BookmarkEntity? = null,
        val playerError: Throwable? = null,
        val needAuth: Boolean = false,
        val video: ShortVideo? = null,
        val poolVideos: List<ShortVideo>? = null,
        val pendingFavoriteVideo: ShortVideo? = null,
        val initialVideoId: String? = null,
        val favorites: Map<Long, BookmarkEntity> = mutableMapOf(),
        val muted: Boolean = true
    ) : IState

    class StartOnBoard : IAction
    class SecondOnBoard : IAction
    class FinishedOnBoard : IAction

    class VideoData(val data: Flow<PagingData<ShortVideo>>, val initialVideoId: String?) : IAction
    class FavoriteState(val state: States<BookmarkEntity>?) : IAction

    /**
     * The error defaults to null, so PlayerError() clears an earlier error.
     */
    data class PlayerError(val error: Throwable? = null) : IAction
    data class ChosenFavoriteVideo(val chosenFavoriteVideo: ShortVideo?) : IAction
    data class Favorites(val favorites: Map<Long, BookmarkEntity>) : IAction
    data class CurrentPoolVideos(val currentVideo: ShortVideo, val videos: List<ShortVideo>) : IAction
    data class Mute(val muted: Boolean) : IAction

    sealed class Events : IEvent {
        data object NavigateToAuth : Events()
    }
    /**
     * For example, Mute(false) on the default state returns a copy with muted false and every
     * other field the same.
     */
    override fun newState(oldState: State, action: IAction): State {
        return if (action is StartOnBoard) {
            oldState.copy(onBoardState = None)
        } else if (action is SecondOnBoard) {
            oldState.copy(onBoardState = FirstShown)
        } else if (action is FinishedOnBoard) {
            oldState.copy(onBoardState = Finished)
        } else if (action is VideoData) {
            // Both fields are replaced together, so a later VideoData with a null initialVideoId
            // also clears the earlier id.
            oldState.copy(videoData = action.data, initialVideoId = action.initialVideoId)
        } else if (action is FavoriteState) {
            oldState.copy(favoriteState = action.state)
        } else if (action is PlayerError) {
            oldState.copy(playerError = action.error)
        } else if (action is ChosenFavoriteVideo) {
            // The chosen video is stored as pending, and a null choice clears it.
            oldState.copy(pendingFavoriteVideo = action.chosenFavoriteVideo)
        } else if (action is Favorites) {
            oldState.copy(favorites = action.favorites)
        } else if (action is CurrentPoolVideos) {
            // The current video and its pool are always set as a pair.
            oldState.copy(video = action.currentVideo, poolVideos = action.videos)
        } else if (action is Mute) {
            oldState.copy(muted = action.muted)
        } else {
            super.newState(oldState, action)
        }
    }
}
