// Stand-in for the SimpleRatingBar library (com.willy.ratingbar, served from JitPack only, not from
// Maven Central): keeps the rating state and reports changes; it draws no star images.
package com.willy.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import kotlin.math.ceil

open class BaseRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    private var listener: OnRatingChangeListener? = null
    private var indicator = false
    private var minimumStars = 0f

    var numStars: Int = 5
        set(value) {
            if (value <= 0) return
            field = value
            if (rating > value) rating = value.toFloat()
        }

    private var currentRating = 0f

    var rating: Float
        get() = currentRating
        set(value) = setRating(value, false)

    private fun setRating(value: Float, fromUser: Boolean) {
        val newRating = value.coerceIn(minimumStars, numStars.toFloat())
        if (newRating == currentRating) return
        currentRating = newRating
        listener?.onRatingChange(this, newRating, fromUser)
    }

    fun isIndicator(): Boolean = indicator

    fun setIsIndicator(isIndicator: Boolean) {
        indicator = isIndicator
    }

    fun setMinimumStars(minimumStars: Float) {
        this.minimumStars = minimumStars.coerceIn(0f, numStars.toFloat())
        if (rating < this.minimumStars) rating = this.minimumStars
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    /**
     * A tap sets the rating to the star under the finger, counted from the start edge.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indicator || width == 0) return false
        if (event.action == MotionEvent.ACTION_UP) {
            setRating(ceil(event.x / width * numStars), true)
        }
        return true
    }
}
