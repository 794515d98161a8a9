/*
 * Brightness indicator that, on each value, starts the base class's show-and-fade timer, prints
 * the number and picks one of three icons by level.
 */
package tech.galvatix.player.common.presentation.view.widget

import android.content.Context
import android.util.AttributeSet

import tech.galvatix.player.R

internal class BrightnessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IndicatorView(context, attrs, defStyleAttr) {

    override fun setIndicator(value: Int) {
        show()
        text = value.toString()
        // The bands are inclusive: 66..100 gets the full icon and 36..65 the half icon. Anything
        // else, including values above 100, gets the off icon, so 50 gets half.
        when (value) {
            in 100 downTo 66 -> setImageWith(R.drawable.uma_ic_brightness_full)
            in 65 downTo 36 -> setImageWith(R.drawable.uma_ic_brightness_half)
            else -> setImageWith(R.drawable.uma_ic_brightness_off)
        }
    }
}
