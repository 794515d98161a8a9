/*
 * Custom focusable seek bar view that paints a rounded track, a secondary segment, a played
 * segment and, when focused, a circular slider. Every setter that affects geometry, and every
 * focus or size change, calls updateBounds. updateBounds recomputes the three rectangles and the
 * slider centre from the current size, progress and max, then invalidates. onDraw only paints
 * those cached shapes, choosing the active height and radius while focused. For accessibility the
 * view reports itself as a SeekBar and forwards forward and backward scroll actions to an optional
 * listener.
 */
package tech.galvatix.player.leanback.internal.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import tech.galvatix.player.R

internal class RedesignedSeekBar(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    /**
     * Clamped into 0..max before storing: with max 100, a value of 150 stores 100 and a value of
     * -5 stores 0.
     */
    var progress = 0
        set(progress) {
            var progress = progress
            if (progress > max) {
                progress = max
            } else if (progress < 0) {
                progress = 0
            }
            field = progress
            updateBounds()
        }

    var secondProgress = 0
        private set

    /**
     * Uses the same clamping as progress; the stored value is read back through secondProgress.
     */
    fun setSecondaryProgress(secondProgress: Int) {
        var value = secondProgress
        if (value > max) {
            value = max
        } else if (value < 0) {
            value = 0
        }
        this.secondProgress = value
        updateBounds()
    }

    var max = 0
        set(max) {
            field = max
            updateBounds()
        }

    private var activeRadius = 0

    fun setActiveRadius(radius: Int) {
        activeRadius = radius
        updateBounds()
    }

    private var barHeight = 0

    fun setBarHeight(barHeight: Int) {
        this.barHeight = barHeight
        updateBounds()
    }

    /**
     * Colour changes do not invalidate the view; they appear on the next draw.
     */
    fun setProgressColor(color: Int) {
        progressPaint.color = color
    }

    var secondaryProgressColor: Int
        get() = secondaryProgressPaint.color
        set(color) {
            secondaryProgressPaint.color = color
        }

    private val progressRect = RectF()
    private val secondaryProgressRect = RectF()
    private val trackRect = RectF()
    private val secondaryProgressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pointPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Центральная точка для рисования активного ползунка (круг)
     */
    private var pointCenterX = 0

    /**
     * Высота линии seek bar в состоянии фокуса
     */
    private var activeBarHeight = 0

    fun setActiveBarHeight(activeBarHeight: Int) {
        this.activeBarHeight = activeBarHeight
        updateBounds()
    }

    private fun updateBounds() {
        // The local barHeight is the focused or normal height, while the this.barHeight references
        // below always use the normal height, so the track's horizontal inset is the same in both
        // states.
        val barHeight = if (isFocused) activeBarHeight else barHeight
        // Centres the bar vertically: a height of 20 with a 4 px bar gives a top of 8 and a bottom
        // of 12.
        val barTop = (height - barHeight) / 2
        val radius = if (isFocused) activeRadius else this.barHeight / 2
        val trackTop = barTop.toFloat()
        val trackBottom = (height - barTop).toFloat()
        trackRect[(this.barHeight / 2).toFloat(), trackTop, (width - this.barHeight / 2).toFloat()] =
            trackBottom
        // Progress runs over the width minus two radii: a width of 1000 and a radius of 10 give
        // 980, so progress 50 of max 100 ends 490 px past the left inset and puts the slider
        // centre at 10 + 490 = 500.
        val progressWidth = (width - 2 * radius).toFloat()
        val progressOffset = progress / max.toFloat() * progressWidth
        progressRect[(this.barHeight / 2).toFloat(), trackTop, this.barHeight / 2 + progressOffset] =
            trackBottom
        val secondProgressOffset = secondProgress / max.toFloat() * progressWidth
        // The secondary segment starts where progress ends, so when secondProgress is not beyond
        // progress its right edge is not past its left and onDraw skips it.
        secondaryProgressRect[progressRect.right, trackTop, this.barHeight / 2 + secondProgressOffset] =
            trackBottom
        pointCenterX = radius + progressOffset.toInt()
        invalidate()
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Reports the platform SeekBar class name, so accessibility services present this view as
        // a seek bar.
        return "android.widget.SeekBar"
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val isFocused = isFocused
        // Uses the same radius rule as updateBounds: the active radius when focused, half the
        // normal bar height otherwise.
        val radius = (if (isFocused) activeRadius else barHeight / 2).toFloat()

        // track
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint)
        if (isFocused) {
            if (secondaryProgressRect.right > secondaryProgressRect.left) {
                // secondary progress
                canvas.drawRoundRect(
                    secondaryProgressRect,
                    radius, radius, secondaryProgressPaint
                )
            }
            // progress
            canvas.drawRoundRect(
                progressRect,
                radius, radius, progressPaint
            )
            // slider
            canvas.drawCircle(pointCenterX.toFloat(), (height / 2).toFloat(), radius, pointPaint)
        } else {
            // When unfocused, the rectangles are drawn only if progress is at least one diameter
            // wide; otherwise a progress-coloured dot at the slider centre replaces the too-short
            // segment.
            if (progressRect.width() >= 2 * radius) {
                // secondary progress
                if (secondaryProgressRect.right > secondaryProgressRect.left) {
                    // The secondary segment is widened left by one radius so its rounded start
                    // sits under the progress bar, then restored, because updateBounds may not run
                    // before the next draw.
                    secondaryProgressRect.left -= radius
                    canvas.drawRoundRect(
                        secondaryProgressRect,
                        radius, radius, secondaryProgressPaint
                    )
                    secondaryProgressRect.left += radius
                }
                // progress
                canvas.drawRoundRect(
                    progressRect,
                    radius, radius, progressPaint
                )
            } else {
                if (secondaryProgressRect.right > secondaryProgressRect.left) {
                    // secondary progress
                    canvas.drawRoundRect(
                        secondaryProgressRect,
                        radius, radius, secondaryProgressPaint
                    )
                }
                // small progress
                canvas.drawCircle(
                    pointCenterX.toFloat(), (height / 2).toFloat(), radius,
                    progressPaint
                )
            }
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Focus changes which bar height and radius apply, so the geometry is recomputed.
        updateBounds()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Width and height feed every rectangle, so the bounds are rebuilt for the new size.
        updateBounds()
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        // With a listener set, forward and backward scroll actions return the listener's result;
        // other actions, or no listener, go to the default handling.
        if (this.seekListener != null) {
            if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                return this.seekListener!!.onAccessibilitySeekForward()
            } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                return this.seekListener!!.onAccessibilitySeekBackward()
            }
        }
        return super.performAccessibilityAction(action, arguments)
    }

    /**
     * Callbacks for accessibility scroll actions; each returned Boolean becomes the result of
     * performAccessibilityAction.
     */
    abstract class AccessibilitySeekListener {
        abstract fun onAccessibilitySeekForward(): Boolean
        abstract fun onAccessibilitySeekBackward(): Boolean
    }

    fun setAccessibilitySeekListener(listener: AccessibilitySeekListener?) {
        seekListener = listener
    }

    private var seekListener: AccessibilitySeekListener? = null

    init {
        // Fields are assigned directly rather than through the setters, so updateBounds does not
        // run here; the geometry is first computed by a later setter call or size change.
        activeRadius = context.resources
            .getDimensionPixelSize(R.dimen.lb_playback_transport_progressbar_active_radius)
        barHeight = context.resources
            .getDimensionPixelSize(R.dimen.lb_playback_transport_progressbar_bar_height)
        // Keeps onDraw enabled for this view.
        setWillNotDraw(false)
        trackPaint.color = resources.getColor(R.color.player_seek_bar_background_color, null)
        // Default colours, which setProgressColor and secondaryProgressColor can replace.
        secondaryProgressPaint.color = Color.LTGRAY
        progressPaint.color = Color.RED
        pointPaint.color = resources.getColor(R.color.player_seek_point_color, null)
        activeBarHeight = context.resources
            .getDimensionPixelSize(R.dimen.lb_playback_transport_progressbar_active_bar_height)
    }
}
