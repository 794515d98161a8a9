/*
 * Runs the preparation steps for video playback as Compose side effects, one step per value of the
 * preparation stage. The public handler shows nothing on screen; it only picks which private
 * effect composable to enter. Each of those reads the Redux store from LocalStore, selects the
 * data it needs and runs a LaunchedEffect that dispatches to that store. Moving to another stage
 * removes the old composable from composition, which cancels its effect.
 */
package one.premier.features.player.state.prepare

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import one.premier.base.redux.base.LocalStore
import one.premier.base.redux.utils.dispatchTo
import one.premier.features.player.model.EntryScreen
import one.premier.features.player.state.configs.selectors.api.selectAdaptationForCar
import one.premier.features.player.state.domain.videoData.api.selectVideoData
import one.premier.features.player.state.prepare.PrepareVideoState.PrepareStage.AgeRestriction
import one.premier.features.player.state.prepare.PrepareVideoState.PrepareStage.CheckingVideoData
import one.premier.features.player.state.prepare.PrepareVideoState.PrepareStage.DriveWarning
import one.premier.features.player.state.prepare.PrepareVideoState.PrepareStage.Page
import one.premier.features.player.state.prepare.PrepareVideoState.PrepareStage.PinSettings
import one.premier.features.player.state.prepare.PrepareVideoState.PrepareStage.PlayAccess
import one.premier.features.player.state.prepare.actions.CheckDriveWarningAction
import one.premier.features.player.state.prepare.actions.UpdatePinSettingsAction

@Composable
internal fun PrepareVideoStateHandler(
    prepareVideoState: PrepareVideoState,
) {

    // Stages not matched here compose nothing, so no effect runs while the state is in them.
    when (prepareVideoState.prepareStage) {
        Page.Checking -> {
            PageChecking(
                videoId = prepareVideoState.videoId,
                entryScreen = prepareVideoState.entryScreen,
            )
        }

        DriveWarning.Checking -> {
            DriveWarningChecking()
        }

        AgeRestriction.Checking -> {
            AgeRestrictionChecking(videoId = prepareVideoState.videoId)
        }

        PlayAccess.Checking -> {
            PlayAccessChecking(videoId = prepareVideoState.videoId)
        }

        CheckingVideoData -> TODO()
        PinSettings.Updating -> {
            PinSettingsUpdating()
        }

        else -> Unit
    }

}

@Composable
private fun PageChecking(
    videoId: String,
    entryScreen: EntryScreen,
) {
    val store = LocalStore.current
    // Reading through the delegate subscribes this composable to the selected video data, so new
    // data recomposes it.
    val video by videoId.selectVideoData()
    // Keyed on both values: when either changes, the running coroutine is cancelled and the page
    // check starts again with the new pair.
    LaunchedEffect(video, entryScreen) {
        video.PageCheckingEffect(
            store = store,
            entryScreen = entryScreen,
        )
    }
}

@Composable
private fun DriveWarningChecking() {
    val store = LocalStore.current
    // The flag is read during composition, so a new value recomposes this composable and changes
    // the effect key.
    val adaptationForCar = selectAdaptationForCar().value
    // Each change of the car adaptation flag dispatches a fresh drive-warning check.
    LaunchedEffect(adaptationForCar) {
        CheckDriveWarningAction(adaptationForCar).dispatchTo(store)
    }
}

@Composable
private fun AgeRestrictionChecking(
    videoId: String,
) {
    val store = LocalStore.current
    val video by videoId.selectVideoData()
    LaunchedEffect(video) {
        video.AgeRestrictionCheckingEffect(
            store = store,
        )
    }
}

@Composable
private fun PlayAccessChecking(
    videoId: String,
) {
    val store = LocalStore.current
    val video by videoId.selectVideoData()
    LaunchedEffect(video) {
        video.PlayAccessCheckingEffect(
            videoId = videoId,
            store = store,
        )
    }
}

@Composable
private fun PinSettingsUpdating() {
    val store = LocalStore.current
    // The Unit key makes this run once for each entry into the stage. The action gets the effect's
    // CoroutineScope, which is cancelled when this composable leaves composition.
    LaunchedEffect(Unit) {
        UpdatePinSettingsAction(this).dispatchTo(store)
    }
}
