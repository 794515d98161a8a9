/*
 * Puts the seek bar in front of its own change listener so that events reach the caller only while
 * the bar is enabled. It records whether a forwarded drag is still in progress. If the bar is
 * disabled mid-drag, it sends the caller a stop event, so every forwarded start gets a matching
 * stop. Typed getters and setters handle the player's own progress and background drawables.
 */
package tech.galvatix.player.common.presentation.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.appcompat.widget.AppCompatSeekBar

internal class UmaSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr), OnSeekBarChangeListener {

    private var listener: OnSeekBarChangeListener? = null
    /**
     * Set only by setEnabled.
     */
    private var isSeekBarVisible: Boolean = false
    /**
     * True between a forwarded start event and the next stop event.
     */
    private var isTracking: Boolean = false

    override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (isSeekBarVisible) {
            // The cast passes null if the event source is not an UmaSeekBar.
            listener?.onProgressChanged(seekbar as? UmaSeekBar, progress, fromUser)
        } else if (isTracking) {
            // Seek bar was disabled while still being dragged: end the tracking
            onStopTrackingTouch(seekbar)
        }
    }

    override fun onStartTrackingTouch(seekbar: SeekBar?) {
        if (isSeekBarVisible) {
            isTracking = true
            listener?.onStartTrackingTouch(seekbar)
        }
    }

    override fun onStopTrackingTouch(seekbar: SeekBar?) {
        isTracking = false
        listener?.onStopTrackingTouch(seekbar)
    }

    override fun setEnabled(enabled: Boolean) {
        isSeekBarVisible = enabled
        // If the bar is disabled during a drag, the caller gets the stop event before the view
        // itself is disabled.
        if (enabled.not() && isTracking) onStopTrackingTouch(this)
        super.setEnabled(enabled)
    }

    override fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
        // The caller's listener is stored, and the platform always gets this view, so every event
        // goes through the overrides above.
        super.setOnSeekBarChangeListener(this)
    }

    /**
     * Returns null when the drawable is of any other type.
     */
    override fun getProgressDrawable(): ProgressSeekBarDrawable? = super.getProgressDrawable() as? ProgressSeekBarDrawable

    fun setProgressDrawable(d: ProgressSeekBarDrawable?) {
        // The cast to Drawable calls the platform setter instead of this one, so the method does
        // not call itself.
        setProgressDrawable(d as Drawable?)
    }

    override fun getBackground(): BufferedSeekBarDrawable? = super.getBackground() as? BufferedSeekBarDrawable

    fun setBackground(background: BufferedSeekBarDrawable?) {
        setBackground(background as Drawable?)
    }
}
