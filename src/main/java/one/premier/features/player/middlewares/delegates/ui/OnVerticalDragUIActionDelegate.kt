/*
 * Turns vertical drag gestures on the player into volume and brightness changes. A drag that
 * starts in the middle third of the screen height picks a mode from the horizontal half and
 * records the start Y. Later drag events first have to pass a movement threshold. They then
 * compute a new level through the injected calculators, apply it to the system music stream or
 * through a brightness side effect, and publish it to the state. Each change starts a job that
 * hides the indicator after two seconds, replacing any earlier job, and drag end or shutter
 * visibility resets the mode.
 */
package one.premier.features.player.middlewares.delegates.ui

import android.content.Context
import android.media.AudioManager
import gpm.premier.component.presentationlayer.misc.isLandscape
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.SwipeControlMode
import one.premier.features.player.data.Volume
import one.premier.features.player.data.takeIfIsReady
import one.premier.features.player.gesture.BrightnessGestureCalculator
import one.premier.features.player.gesture.VolumeGestureCalculator
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import org.koin.java.KoinJavaComponent

internal class OnVerticalDragUIActionDelegate(
    dispatcher: IGenericsDispatcher<PlayerAction>,
    val coroutineScope: CoroutineScope,
) : BasePlayerMiddleware<UI>(dispatcher) {

    /**
     * Pending job that hides the volume indicator; it is kept so a newer change or a shutter event
     * can cancel it before it fires.
     */
    private var volumeJob: Job? = null
    private var brightnessJob: Job? = null

    private val volumeCalculator: VolumeGestureCalculator by KoinJavaComponent.getKoin().inject()
    private val brightnessCalculator: BrightnessGestureCalculator by KoinJavaComponent.getKoin().inject()

    /**
     * Property initializers run in order, so the audio manager exists before maxVolume reads it on
     * the next line.
     */
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Upper bound of the music stream as a float; it is passed to the calculator and stored in
     * every Volume presentation.
     */
    private val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()

    override fun consume(actualState: () -> PlayerState, action: UI) {
        // Every action is ignored unless the state passes takeIfIsReady.
        val state = actualState().takeIfIsReady() ?: return

        when {
            action is UI.OnDrag.OnVerticalDragStart -> {
                val startOffset = action.offset

                // Worked example: with screenHeightPx 1920 the band runs from 640 to 1280, and a
                // start at y 500 or y 1400 sets no mode.
                val oneThirdHeight = action.screenHeightPx / 3
                val twoThirdsHeight = action.screenHeightPx - (action.screenHeightPx / 3)

                // These early returns dispatch nothing, so whatever mode the state already holds
                // stays in place.
                if (startOffset.y < oneThirdHeight || startOffset.y > twoThirdsHeight
                    || startOffset.x > action.screenWidthPx
                ) return

                // Left half gives brightness, right half gives volume; with width 1080, x 500 is
                // brightness and x 540 is volume because it is not below 540.
                val mode = if (startOffset.x < action.screenWidthPx / 2) {
                    SwipeControlMode.BRIGHTNESS
                } else {
                    SwipeControlMode.VOLUME
                }

                when (mode) {
                    // The start Y is stored so isBeyondThreshold can measure the first moves of
                    // this drag against it.
                    SwipeControlMode.BRIGHTNESS -> UpdateAction.UpdateGesture.UpdateBrightnessStartPosition(startOffset.y).also(dispatcher::dispatch)
                    SwipeControlMode.VOLUME -> UpdateAction.UpdateGesture.UpdateVolumeStartPosition(startOffset.y).also(dispatcher::dispatch)
                }

                UpdateAction.UpdateSwipeControlMode(mode).also(dispatcher::dispatch)
            }

            action is UI.OnDrag.OnVerticalDrag -> {
                // With no mode set, or any other mode, the drag event is ignored.
                when (state.swipeControlMode) {
                    SwipeControlMode.VOLUME -> {
                        val delta = action.dragAmount
                        val screenHeight = action.maxScreenHeight
                        val currentVolume = state.gestures.volume?.current

                        if (!isBeyondThreshold(
                                state.gestures.volumeStart,
                                action.change.position.y,
                                volumeCalculator.getSwipeDistance(screenHeight, context.isLandscape())
                            )
                        ) return

                        UpdateAction.UpdateGesture.UpdateVolumeStartPosition(null).also(dispatcher::dispatch)
                        // Clearing brightness hides its indicator while the volume indicator is
                        // shown.
                        UpdateAction.UpdateGesture.UpdateBrightness(null).also(dispatcher::dispatch)

                        // The stream is read on every move so changes made outside the gesture are
                        // picked up. A tracked volume of 4.4 is kept while the stream reads 4, but
                        // becomes 6.0 once the stream reads 6.
                        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        val newVolume = volumeCalculator.calculate(
                            dragAmount = delta,
                            maxScreenHeight = screenHeight,
                            // Keep the tracked fractional volume while it still matches the system stream volume
                            currentVolume = currentVolume?.takeIf { it.roundToInt() == streamVolume } ?: streamVolume.toFloat(),
                            maxVolume = maxVolume,
                            isLandscape = context.isLandscape(),
                        )
                        // The stream gets the rounded level with no flags, while the unrounded
                        // value goes to state so small drags can add up across events.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume.roundToInt(), 0)
                        val newVolumePresentation = Volume(newVolume, maxVolume, true)
                        UpdateAction.UpdateGesture.UpdateVolume(newVolumePresentation).also(dispatcher::dispatch)
                        // Cancelling the previous job keeps the indicator visible until two
                        // seconds after the last change.
                        volumeJob?.cancel()
                        volumeJob = null
                        volumeJob = coroutineScope.launch {
                            delay(VISIBILITY_TIME)
                            // Only visibility changes here; the volume value stays in state.
                            UpdateAction.UpdateGesture.UpdateVolume(newVolumePresentation.copy(isVisible = false)).also(dispatcher::dispatch)
                        }
                    }
                    SwipeControlMode.BRIGHTNESS -> {
                        // Without a current brightness in the action, the drag is ignored.
                        val currentBrightness = action.currentBrightness ?: return
                        val delta = action.dragAmount
                        val screenHeight = action.maxScreenHeight
                        val currentVolume = state.gestures.volume
                        if (!isBeyondThreshold(
                                state.gestures.brightnessStart,
                                action.change.position.y,
                                brightnessCalculator.getSwipeDistance(screenHeight, context.isLandscape())
                            )
                        ) return

                        UpdateAction.UpdateGesture.UpdateBrightnessStartPosition(null).also(dispatcher::dispatch)
                        // The volume value is kept, but isVisible is cleared to hide its
                        // indicator while brightness changes.
                        UpdateAction.UpdateGesture.UpdateVolume(currentVolume?.copy(isVisible = false)).also(dispatcher::dispatch)

                        val newBrightness = brightnessCalculator.calculate(
                            dragAmount = delta,
                            maxScreenHeight = screenHeight,
                            currentBrightness = currentBrightness,
                            isLandscape = context.isLandscape(),
                        )
                        // The side effect applies the new brightness, and the update action stores
                        // it for the indicator; storing null later hides it.
                        SideEffect.UpdateBrightness(newBrightness).also(dispatcher::dispatch)
                        UpdateAction.UpdateGesture.UpdateBrightness(newBrightness).also(dispatcher::dispatch)
                        brightnessJob?.cancel()
                        brightnessJob = null
                        brightnessJob = coroutineScope.launch {
                            delay(VISIBILITY_TIME)
                            UpdateAction.UpdateGesture.UpdateBrightness(null).also(dispatcher::dispatch)
                        }
                    }
                    else -> return
                }
            }
            // Ending a drag clears the mode and both start positions, so the next drag must begin
            // in the middle band again.
            action is UI.OnDrag.OnDragEnd -> {
                UpdateAction.UpdateSwipeControlMode(null).also(dispatcher::dispatch)
                UpdateAction.UpdateGesture.UpdateBrightnessStartPosition(null).also(dispatcher::dispatch)
                UpdateAction.UpdateGesture.UpdateVolumeStartPosition(null).also(dispatcher::dispatch)
            }
            // Cancelling both jobs first stops a delayed hide from dispatching after the reset
            // below.
            action is UI.OnShutterVisible -> {
                brightnessJob?.cancel()
                brightnessJob = null
                volumeJob?.cancel()
                volumeJob = null
                UpdateAction.UpdateSwipeControlMode(null).also(dispatcher::dispatch)
                UpdateAction.UpdateGesture.UpdateBrightness(null).also(dispatcher::dispatch)
                // The volume value is kept, but its indicator is hidden.
                UpdateAction.UpdateGesture.UpdateVolume(state.gestures.volume?.copy(isVisible = false)).also(dispatcher::dispatch)
            }
            // Only the side effect is sent here; the gesture state is not touched.
            action is UI.OnSystemBrightnessChanged -> {
                SideEffect.UpdateBrightness(action.brightness).also(dispatcher::dispatch)
            }
            else -> return
        }
    }

    private companion object {
        const val TEN_PERCENT = 10 // 10%
        /**
         * Milliseconds an indicator stays visible after the last change.
         */
        const val VISIBILITY_TIME = 2_000L

        // A move counts when no start position is set or it covers at least a tenth of the swipe distance
        fun isBeyondThreshold(oldY: Float?, newY: Float, layoutHeight: Int): Boolean {
            // layoutHeight / TEN_PERCENT is integer division: 500 gives 50. From start 900, a move
            // to 860 (40) fails and a move to 840 (60) passes.
            val absDelta = oldY?.let { abs(it - newY) }
            return absDelta == null || (absDelta >= layoutHeight / TEN_PERCENT)
        }
    }
}
