/*
 * Presents the VOD playback transport row and answers the control panel's focus and seek bar
 * queries. The e() override caches the bound holder, the play/pause button and the current time
 * view, hands key events to the given listener, and reports the top container to
 * controlPanelCreateListener once. The k() override drops those references, after which the
 * queries find nothing and become no-ops or return false or null.
 */
package tech.galvatix.player.leanback.internal.feature.controls.vod

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.leanback.widget.E
import androidx.leanback.widget.SeekBar
import androidx.leanback.widget.x

import tech.galvatix.player.R
import tech.galvatix.player.leanback.internal.core.TvTimeFormatter
import tech.galvatix.player.pub.statistic.EventBundle

internal class VodPlaybackTransportRowPresenter(
    private val listener: View.OnKeyListener,
    private val controlPanelCreateListener: ControlPanelCreateListener
) : x(), VodControlPanelViewHolder {

    private var viewHolder: E.b? = null
    private var topViewAttached: Boolean = false
    private val timeFormatter = TvTimeFormatter()

    private var currentTimeView: TextView? = null
    private var playPauseButton: ImageView? = null
    private var controlPanelFocused: Boolean = false

    /**
     * Searched from the root view on every call, so it finds the progress bar anywhere in the
     * window; returns null while no holder is bound.
     */
    private fun getSeekBar(): SeekBar? =
        viewHolder?.view?.rootView?.findViewById(R.id.playback_progress)

    @SuppressLint("RestrictedApi")
    override fun changePosition(time: Long, duration: Long) {
        // Clamped to 0..duration. A duration of zero or less, e.g. before the media is prepared,
        // gives position 0 instead of a Long division by zero.
        val currentTime = when {
            time < 0 -> 0L
            time > duration -> duration
            else -> time
        }

        // Multiplying before dividing keeps precision: b() of 1000, time 30000 and duration 120000
        // give 250.
        val newPosition = if (duration > 0L) (getSeekBar()?.b() ?: 0) * currentTime / duration else 0L
        getSeekBar()?.e(newPosition.toInt())

        currentTimeView?.text = timeFormatter.getFormattedTime(currentTime)
    }

    override fun e(viewHolder: E.b, item: Any) {
        super.e(viewHolder, item)

        this.viewHolder = viewHolder

        playPauseButton = viewHolder.view?.findViewById(R.id.button)

        currentTimeView = viewHolder.view?.rootView?.findViewById(R.id.current_time)

        viewHolder.setOnKeyListener(listener)

        // The flag is never reset, so the listener hears about the top view at most once per
        // presenter. If the seek bar's grandparent has no FrameLayout as its first child, the next
        // bind tries again.
        if (!topViewAttached) {
            val controlsContainer = (getSeekBar()?.parent as? ViewGroup)?.parent as? ViewGroup
            if (controlsContainer != null && controlsContainer.childCount > 0) {
                (controlsContainer.getChildAt(0) as? FrameLayout)?.let {
                    controlPanelCreateListener.onControlPanelTopViewCreated(it)
                    topViewAttached = true
                }
            }
        }
    }

    /**
     * Stores the seek bar's left edge screen x under 11002, left plus width under 11001 and the
     * height under 11003; returns null when no seek bar is found.
     */
    override fun getSeekBarPositionBundle(): EventBundle? {
        getSeekBar()?.let { seekBar ->
            val projectionArray = IntArray(2)
            seekBar.getLocationOnScreen(projectionArray)

            val bundle = EventBundle()
            bundle.put(11000, getSeekBar())
            bundle.put(11002, projectionArray[0])
            bundle.put(11001, projectionArray[0] + seekBar.width)
            bundle.put(11003, seekBar.height)

            return bundle
        }
        return null
    }

    // Нужно для отслеживания фокуса на ControlPanel
    override fun i(vh: E.b, selected: Boolean) {
        super.i(vh, selected)
        // Reads the holder's own selected state rather than the selected argument.
        controlPanelFocused = vh.isSelected
    }

    override fun isFocusOnCaptions(): Boolean {
        val secondaryControlsDock =
            viewHolder?.view?.findViewById<FrameLayout>(R.id.secondary_controls_dock)
        if (secondaryControlsDock != null && secondaryControlsDock.focusedChild != null) {
            return true
        }
        return false
    }

    override fun isFocusOnControlPanel(): Boolean {
        return controlPanelFocused
    }

    override fun isFocusOnPlayPauseButton(): Boolean {
        return playPauseButton?.isFocused == true
    }

    override fun k(viewHolder: E.b) {
        super.k(viewHolder)

        // Detaching the listener stops an unbound holder from forwarding keys to the panel.
        viewHolder.setOnKeyListener(null)

        this.viewHolder = null
        playPauseButton = null
        currentTimeView = null
    }

    override fun requestPlayPauseFocus() {
        playPauseButton?.requestFocus()
    }

    override fun requestSeekBarFocus() {
        getSeekBar()?.requestFocus()
    }

    override fun requestNextButtonFocus() {
        viewHolder?.view?.findViewById<FrameLayout>(R.id.uma_cue_point_next_layout)
            ?.requestFocus()
    }

    override fun setPlaybackStartEnabled(isEnabled: Boolean) {
        // Only clickability changes; both views can still take focus.
        getSeekBar()?.isClickable = isEnabled
        playPauseButton?.isClickable = isEnabled
    }

    override fun isFocusOnButtonsOfBottomMenu(): Boolean {
        return false
    }
}
