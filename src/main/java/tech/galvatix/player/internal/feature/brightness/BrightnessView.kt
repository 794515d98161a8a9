/*
 * Shows a brightness percentage as progress and picks one of three icons by its level.
 */
package tech.galvatix.player.internal.feature.brightness

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.widget.IndicatorView

internal class BrightnessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : IndicatorView(context, attrs, defStyleAttr) {

    override fun setIndicator(value: Int) {
        show()
        progress = value
        progressDrawable?.percentage = value.toFloat()
        // downTo ranges still test membership: 66..100 gets the full icon and 36..65 the half
        // icon. Anything else, including values above 100, gets the off icon.
        if (value in 100 downTo 66) {
            setImageWith(R.drawable.uma_ic_brightness_full)
        } else if (value in 65 downTo 36) {
            setImageWith(R.drawable.uma_ic_brightness_half)
        } else {
            setImageWith(R.drawable.uma_ic_brightness_off)
        }
    }
}
