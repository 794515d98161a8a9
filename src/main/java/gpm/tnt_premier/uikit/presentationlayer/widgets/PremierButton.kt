/*
 * A MaterialButton with a pending state, in which it draws an indeterminate circular progress
 * indicator centred in its padded area instead of its normal content. The indicator is built once
 * during construction from styled attributes through createProgressDrawable, which subclasses may
 * override. setPending sets the flag, the enabled state and the alpha, and onDraw chooses between
 * the indicator and the regular drawing. progressDrawable is lateinit and is assigned only in the
 * onAttrs block, so reading it before that assignment throws.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.onAttrs

open class PremierButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    var isPendingState = false
    /**
     * The alpha applied to both the button and the indicator while pending; outside the pending
     * state, 1.0 is used.
     */
    var pendingAlpha: Float = NO_ALPHA
    lateinit var progressDrawable: IndeterminateDrawable<CircularProgressIndicatorSpec>

    init {
        onAttrs(attrs, R.styleable.PremierButton, defStyleAttr) {
            progressDrawable = createProgressDrawable(it)
        }
    }

    open fun createProgressDrawable(typedArray: TypedArray): IndeterminateDrawable<CircularProgressIndicatorSpec> {
        // Defaults to 40 px; the same value sets both the indicator size and the square bounds.
        val size =
            typedArray.getDimension(R.styleable.PremierButton_pb_indicator_width, DEFAULT_INDICATOR_SIZE_PX).toInt()

        val spec = CircularProgressIndicatorSpec(
            context, null, 0,
            com.google.android.material.R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall
        )

        spec.indicatorColors = intArrayOf(
            typedArray.getColor(R.styleable.PremierButton_pb_indicator_color, Color.BLACK)
        )

        // Defaults to a track thickness of 1 px.
        spec.trackThickness = typedArray.getDimension(R.styleable.PremierButton_pb_indicator_thick, 1.0f).toInt()

        spec.indicatorSize = size

        return IndeterminateDrawable.createCircularDrawable(context, spec).apply {
            // drawProgress reads these bounds to centre the drawable.
            setBounds(0, 0, size, size)
        }
    }

    override fun onDraw(canvas: Canvas) {
        when (isPendingState) {
            true -> drawProgress(canvas)
            false -> super.onDraw(canvas)
        }
    }

    open fun setEnabledState(enabled: Boolean) {
        isEnabled = enabled
    }

    fun drawProgress(canvas: Canvas) {
        canvas.save()
        // Centres the drawable inside the padding; with a width of 200, padding of 20 on each side
        // and a drawable of 40, x = 20 + (200 - 20 - 20 - 40) / 2 = 80.
        canvas.translate(
            totalPaddingStart + (canvas.width - totalPaddingStart - totalPaddingEnd - progressDrawable.bounds.width()) / 2f,
            totalPaddingTop + (canvas.height - totalPaddingTop - totalPaddingBottom - progressDrawable.bounds.height()) / 2f
        )
        progressDrawable.draw(canvas)
        canvas.restore()
        // Invalidating on every pending draw keeps the indeterminate animation redrawn.
        invalidate()
    }

    fun setPending(pendingState: Boolean) {
        this.isPendingState = pendingState

        // The button is disabled while pending and enabled again when pending ends.
        setEnabledState(!pendingState)
        val alpha: Float = when(pendingState) {
            true -> pendingAlpha
            false -> NO_ALPHA
        }

        // Converts to the 0 to 255 channel range; a pendingAlpha of 0.5 gives 127, because toInt
        // truncates 127.5.
        progressDrawable.alpha = (ALPHA_CHANNEL_MAX * alpha).toInt()
        // Shows or hides the indicator along with the pending flag.
        progressDrawable.setVisible(pendingState, pendingState, true)
        this.alpha = alpha
    }

    companion object {
        private const val ALPHA_CHANNEL_MAX = 255
        private const val DEFAULT_INDICATOR_SIZE_PX = 40.0f
        private const val NO_ALPHA = 1.0f
    }
}
