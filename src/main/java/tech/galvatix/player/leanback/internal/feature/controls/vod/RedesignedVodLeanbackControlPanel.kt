/*
 * Builds the redesigned VOD row presenter and makes it the panel's view holder, with seek
 * animation, skin color and title description attached. It also adds key handling that runs before
 * the base class on key-down events: auto-hide is rescheduled and event 10019 is sent with the
 * seek bar bundle.
 */
package tech.galvatix.player.leanback.internal.feature.controls.vod

import android.content.Context
import android.view.KeyEvent
import android.view.View

import androidx.leanback.widget.u

import valvovia.vl.t

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.leanback.internal.feature.controls.UmaPlayerAdapter
import tech.galvatix.player.leanback.internal.feature.controls.descriptionpresenter.RedesignedDescriptionPresenter
import tech.galvatix.player.leanback.internal.feature.navigation.RedesignedTvRouter
import tech.galvatix.player.leanback.internal.feature.seek_animation.SeekAnimationComponent
import tech.galvatix.player.pub.statistic.EventBundle

internal class RedesignedVodLeanbackControlPanel(
    context: Context,
    playerAdapter: UmaPlayerAdapter,
    componentEventManager: ComponentEventManager,
    hideTime: Long,
    private val router: RedesignedTvRouter,
    shouldBeHidden: Boolean,
    hasDisableAdvertBtn: Boolean,
    private val qualityButtonEnabled: Boolean,
    private val titlePair: t<String, String>,
    private val skinColor: Int?,
    private val controlPanelCreateListener: ControlPanelCreateListener,
    private val seekAnimationComponent: SeekAnimationComponent
) : BaseVodLeanbackControlPanel(
    context,
    playerAdapter,
    componentEventManager,
    hideTime,
    router,
    shouldBeHidden,
    hasDisableAdvertBtn
) {

    private var playbackRowPresenter: RedesignedVodPlaybackRowPresenter? = null

    /**
     * The superclass result is discarded; only the returned presenter is used.
     */
    override fun createRowPresenter(): u {
        super.createRowPresenter()
        return RedesignedVodPlaybackRowPresenter(
            controller = this,
            controlPanelCreateListener = controlPanelCreateListener,
            tvRouter = router,
            qualityButtonEnabled = qualityButtonEnabled,
            hideControlPanel = ::hideControlPanel
        ).also {
            // The same presenter object becomes the view holder that the base class uses for focus
            // checks and seek bar position.
            setViewHolder(it)
            skinColor?.let(it::setSkinColor)
            setSeekAnimationComponent(seekAnimationComponent)
            RedesignedDescriptionPresenter(
                titlePair.d(),
                titlePair.e()
            ).also { presenter ->
                setDescriptionPresenter(presenter)
                // One description presenter instance is shared between the panel and the row
                // presenter.
                it.setDescriptionPresenter(presenter)
            }
        }.also { playbackRowPresenter = it }
    }

    /**
     * Only key-down events take part in this extra handling, and every event still goes on to the
     * base onKey afterwards.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Event 10085 is handled in the base onEvent by hiding the control panel.
                    if (isControlsLocked()) eventManager.notify(10085)
                }
                KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_MEDIA_REWIND,
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    // Only counts while the overlay is showing; event 10019 is also the id that
                    // the base onEvent uses to lock the controls.
                    if (host?.isControlsOverlayVisible == true) {
                        scheduleAutoHide()
                        val bundle = EventBundle()
                        getSeekBarPositionBundle()?.let(bundle::mergeWith)
                        eventManager.notify(10019, bundle)
                    }
                }
                else -> {
                    // Any other key gets the same treatment when handleMediaKey accepts it.
                    if (handleMediaKey(keyCode)) {
                        scheduleAutoHide()
                        val bundle = EventBundle()
                        getSeekBarPositionBundle()?.let(bundle::mergeWith)
                        eventManager.notify(10019, bundle)
                    }
                }
            }
        }
        return super.onKey(v, keyCode, event)
    }

    /**
     * Returns null until createRowPresenter has run.
     */
    fun updatePanelButtons() = playbackRowPresenter?.updatePanelButtons()
}
