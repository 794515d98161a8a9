/*
 * A variant for focus-driven UIs that keeps two indicator drawables: one coloured from the focused
 * state of the indicator colour list, and one built by the base class. Whenever focus changes or
 * the enabled state is applied, progressDrawable is switched to the drawable that matches the
 * current focus. setEnabledState changes only clickability and leaves isEnabled alone, so pending
 * does not disable the button.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

import gpm.tnt_premier.uikit.R

class PremierButtonTV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PremierButton(context, attrs, defStyleAttr) {

    /**
     * Both drawables are assigned inside createProgressDrawable during construction.
     */
    private lateinit var progressDrawableFocused: IndeterminateDrawable<CircularProgressIndicatorSpec>
    private lateinit var progressDrawableUnfocused: IndeterminateDrawable<CircularProgressIndicatorSpec>

    override fun createProgressDrawable(typedArray: TypedArray): IndeterminateDrawable<CircularProgressIndicatorSpec> {
        val size =
            typedArray.getDimension(R.styleable.PremierButton_pb_indicator_width, DEFAULT_INDICATOR_SIZE_PX).toInt()

        val spec = CircularProgressIndicatorSpec(
            context, null, 0,
            com.google.android.material.R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall
        )

        // Uses the focused-state colour, or white when no state matches; this is null when the
        // attribute is not a colour list.
        val focusedIndicatorColor = typedArray.getColorStateList(R.styleable.PremierButton_pb_indicator_color)
            ?.getColorForState(
                intArrayOf(android.R.attr.state_focused), Color.WHITE)

        spec.indicatorColors = intArrayOf(
            focusedIndicatorColor ?: typedArray.getColor(R.styleable.PremierButton_pb_indicator_color, Color.BLACK)
        )

        spec.trackThickness = typedArray.getDimension(R.styleable.PremierButton_pb_indicator_thick, 1.0f).toInt()

        spec.indicatorSize = size

        drawableState

        progressDrawableFocused = IndeterminateDrawable.createCircularDrawable(context, spec).apply {
            setBounds(0, 0, size, size)
            typedArray.getColorStateList(R.styleable.PremierButton_pb_indicator_color)
        }

        // The unfocused drawable comes from the base build and is returned, so it becomes the
        // initial progressDrawable.
        progressDrawableUnfocused = super.createProgressDrawable(typedArray)

        return progressDrawableUnfocused
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // The swap happens before setPending, so the alpha and visibility that setPending applies
        // reach the drawable now in use.
        progressDrawable = if (gainFocus) {
            progressDrawableFocused
        } else {
            progressDrawableUnfocused
        }

        setPending(isPendingState)
    }

    override fun setEnabledState(enabled: Boolean) {
        // Uses the same focus choice as onFocusChanged, since setPending also calls this method.
        progressDrawable = if (isFocused) {
            progressDrawableFocused
        } else {
            progressDrawableUnfocused
        }

        // Only clickability changes, so the button keeps its enabled state while pending.
        isClickable = enabled
        invalidate()
    }

    companion object {
        /**
         * The base constant is private, so the same 40 px default is declared here.
         */
        private const val DEFAULT_INDICATOR_SIZE_PX = 40.0f
    }
}
