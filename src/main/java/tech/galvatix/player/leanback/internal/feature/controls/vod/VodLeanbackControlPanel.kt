/*
 * Extends the base VOD leanback control panel with a titled description row and a report for media
 * keys. createRowPresenter wires up a VodPlaybackTransportRowPresenter that sends its key events
 * back to this panel's onKey. onKey notifies the event manager after a handled media key and
 * always passes the key on to the base class.
 */
package tech.galvatix.player.leanback.internal.feature.controls.vod

import android.content.Context
import android.view.KeyEvent
import android.view.View

import androidx.leanback.widget.u

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.leanback.internal.feature.controls.UmaPlayerAdapter
import tech.galvatix.player.leanback.internal.feature.controls.descriptionpresenter.BaseDescriptionPresenter
import tech.galvatix.player.leanback.internal.feature.navigation.TvRouter
import tech.galvatix.player.pub.statistic.EventBundle

@Suppress("LongParameterList")
internal class VodLeanbackControlPanel(
    context: Context,
    playerAdapter: UmaPlayerAdapter,
    componentEventManager: ComponentEventManager,
    hideTime: Long,
    router: TvRouter,
    shouldBeHidden: Boolean,
    hasDisableAdvertBtn: Boolean,
    private val titlePair: Pair<String, String>,
    private val controlPanelCreateListener: ControlPanelCreateListener
) : BaseVodLeanbackControlPanel(context, playerAdapter, componentEventManager, hideTime, router, shouldBeHidden, hasDisableAdvertBtn) {

    override fun createRowPresenter(): u {
        // The base result is discarded; only the presenter built below is returned.
        super.createRowPresenter()

        val rowPresenter = VodPlaybackTransportRowPresenter(this, controlPanelCreateListener)
        // The presenter also implements VodControlPanelViewHolder, so it is registered as the
        // panel's view holder.
        setViewHolder(rowPresenter)

        val descriptionPresenter = BaseDescriptionPresenter(titlePair.first, titlePair.second)
        setupDescriptionPresenter(descriptionPresenter)
        rowPresenter.setDescriptionPresenter(descriptionPresenter)

        return rowPresenter
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Because of short-circuit evaluation, handleMediaKey runs only on ACTION_DOWN. The bundle
        // carries the seek bar position only when the presenter can find the seek bar.
        if (event?.action == KeyEvent.ACTION_DOWN && handleMediaKey(keyCode)) {
            scheduleAutoHide()
            EventBundle().also { bundle ->
                getSeekBarPositionBundle()?.let { bundle.mergeWith(it) }
                eventManager.notify(10019, bundle)
            }
        }
        return super.onKey(v, keyCode, event)
    }
}
