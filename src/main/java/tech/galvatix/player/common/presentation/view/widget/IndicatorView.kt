/*
 * Base text view for short-lived on-screen indicators: it fades in when a subclass calls show()
 * and fades out one second after the last call. The private animate field marks that a fade-in has
 * started, so repeated calls only restart the timer. The main-thread handler holds the single
 * pending fade-out. Text and icons share an optional color, and an icon is replaced only when its
 * resource id changes.
 */
package tech.galvatix.player.common.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewPropertyAnimator

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

import tech.galvatix.player.R
import tech.galvatix.player.common.utils.extension.color

/**
 * Base class for indicator (e.g. brightness) views
 */
internal abstract class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.uma_indicator_text_size))
        compoundDrawablePadding = resources.getDimension(R.dimen.uma_indicator_text_padding).toInt()
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        // Starts fully transparent, so nothing is visible until the first show().
        alpha = 0f
    }

    private val animateHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    private var animate: ViewPropertyAnimator? = null

    /**
     * Updates views' value
     */
    abstract fun setIndicator(value: Int)

    /**
     * Updates views' content color
     */
    var color: Int? = null
        set(value) {
            field = value
            // A null color leaves the current text color in place.
            value?.let(::setTextColor)
        }

    private var currentIconId: Int = 0

    /**
     * Hides view immediately
     */
    fun hide() {
        // Drops the pending fade-out and clears the marker, so the next show() fades in again.
        animateHandler.removeCallbacksAndMessages(null)
        animate = null
        alpha = 0f
    }

    fun show() {
        if (animate == null) {
            animate = animate()?.apply { alpha(1F).start() }
        }

        // Each call pushes the fade-out a full second past the latest call. Clearing animate in
        // the runnable lets a later show() start a new fade-in.
        animateHandler.removeCallbacksAndMessages(null)
        animateHandler.postDelayed({
            animate = null
            animate().alpha(0F).withEndAction { animate = null }
        }, 1000L)
    }

    override fun onDetachedFromWindow() {
        // Removes the queued fade-out so it does not run after the view is detached.
        animateHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    protected fun setImageWith(@DrawableRes id: Int) {
        // Skips reloading and retinting when the icon is unchanged. Because currentIconId starts
        // at 0, the first non-zero id always applies.
        if (id != currentIconId) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0)
            color?.let { color -> compoundDrawables.forEach { it?.color(color) } }
            currentIconId = id
        }
    }
}
