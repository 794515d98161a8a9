/*
 * Holds suspend helpers run by the channel player's view model. One builds the player entity and
 * posts it as a success or a failure. One turns a play access check into navigation or an access
 * error. One drives a search bar progress animation. The first two report results through the view
 * model's shared state rather than returning them.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.AnimationEnterFloatSpec
import androidx.compose.material3.AnimationExitFloatSpec
import androidx.compose.material3.AnimationPredictiveBackExitFloatSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.video.presentationlayer.models.ChannelPlayerViewModel
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.PlayerEntity
import gpm.tnt_premier.objects.getRelationType
import gpm.tnt_premier.objects.video.PlayAccess
import gpm.tnt_premier.objects.video.VideoData

/**
 * Coroutine for loading player entity by project link and stream name
 */
internal suspend fun ChannelPlayerViewModel.loadPlayerEntity(
    projectLink: String,
    streamName: String,
    currentVideo: FilmVideo?,
    isAdvert: Boolean
) {
    // Advert entities are built locally from the project link, with no data request and no stored
    // position set.
    if (isAdvert) {
        val playerEntity = PlayerEntity(projectLink).apply {
            this.filmId = videoData?.contentId
            this.filmType = streamName
            this.relationType = currentVideo?.getRelationType()
        }

        _currentPlayerEntity = playerEntity

        stateLiveData.postValue(Success(playerEntity))

        return
    }

    try {
        // Any exception from the request or from the apply block lands in the catch below and is
        // posted as a failure.
        val playerEntity = videoManager.getPlayerData(
            projectLink,
            streamName,
            currentVideo
        ).apply {
            // Position comes from the saved view progress, or 0 when there is none.
            this.position = videoData?.viewProgressMs ?: 0L
            this.filmId = videoData?.contentId
            this.filmType = streamName
            this.relationType = currentVideo?.getRelationType()
        }

        _currentPlayerEntity = playerEntity

        stateLiveData.postValue(Success(playerEntity))
    } catch (th: Throwable) {
        postFailure(th)
    }
}

/**
 * Coroutine for checking if video is restricted and handling access error
 */
internal suspend fun ChannelPlayerViewModel.checkPlayAccess(
    videoDataValue: VideoData,
    playAccess: PlayAccess,
    relation: String,
    isAdvert: Boolean
) {
    // Errors from the check itself are posted as failures. A denied result goes to the access
    // error handler, which also learns whether an advert was playing.
    isPlayAccessGranted(playAccess, videoDataValue.filmType)
        .onFailure {
            postFailure(it)
        }
        .onSuccess { allowed ->
            if (allowed) {
                playVideoRestrictionNavigate(videoDataValue, relation)
            } else {
                handleErrorPlayAccess(isAdvert, playAccess.productId)
            }
        }
}

/**
 * Coroutine animating the progress to 1 when expanded or to 0 otherwise, clearing the given states once collapsed
 */
internal suspend fun <T, R> animateSearchBarProgress(
    animatable: Animatable<Float, AnimationVector1D>,
    expanded: Boolean,
    progressState: MutableFloatState,
    firstState: MutableState<T?>,
    lastState: MutableState<R?>,
) {
    // a progress between the bounds means a predictive back gesture is running
    val animationSpec: FiniteAnimationSpec<Float> =
        if (animatable.value > 0f && animatable.value < 1f) {
            AnimationPredictiveBackExitFloatSpec
        } else if (expanded) {
            AnimationEnterFloatSpec
        } else {
            AnimationExitFloatSpec
        }
    val targetValue = if (expanded) 1f else 0f

    // Skips starting an animation when the value already sits at the target, so collapsing at 0
    // goes straight to the resets below.
    if (animatable.value != targetValue) {
        animatable.animateTo(targetValue, animationSpec)
    }

    // animateTo suspends until the animation ends, so states are cleared only once collapsing
    // finishes. A cancellation mid-animation skips these resets.
    if (!expanded) {
        progressState.floatValue = Float.NaN
        firstState.value = null
        lastState.value = null
    }
}
