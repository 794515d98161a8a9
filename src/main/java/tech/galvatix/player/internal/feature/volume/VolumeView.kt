/*
 * Volume indicator that, on each value, shows itself, fills its progress to that percentage and
 * picks an icon for the range.
 */
package tech.galvatix.player.internal.feature.volume

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.widget.IndicatorView

internal class VolumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): IndicatorView(context, attrs, defStyleAttr) {

    override fun setIndicator(value: Int) {
        show()
        progress = value
        progressDrawable?.percentage = value.toFloat()
        // Ranges: 61 to 100 up, 31 to 60 down, 1 to 30 low; 0, negatives and values above 100 show
        // mute, so 46 shows down.
        when (value) {
            in 100 downTo 61 -> setImageWith(R.drawable.uma_ic_volume_up)
            in 60 downTo 31 -> setImageWith(R.drawable.uma_ic_volume_down)
            in 30 downTo 1 -> setImageWith(R.drawable.uma_ic_volume_low)
            else -> setImageWith(R.drawable.uma_ic_volume_mute)
        }
    }
}
