package tech.galvatix.player.common.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R

/**
 * Indicator showing the current volume level as text with a matching icon:
 *
 * 1. a volume up icon for 51..100,
 * 2. a volume down icon for 1..50, and
 * 3. a volume mute icon otherwise.
 */
internal class VolumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IndicatorView(context, attrs, defStyleAttr) {

    /**
     * The text shows the raw value. Only 1..100 picks a volume icon. For example, 0 → mute, 50 →
     * down, 51 → up, and 120 → mute.
     */
    override fun setIndicator(value: Int) {
        show()
        setText(value.toString())
        when (value) {
            in 100 downTo 51 -> {
                setImageWith(R.drawable.uma_ic_volume_up)
            }

            in 50 downTo 1 -> {
                setImageWith(R.drawable.uma_ic_volume_down)
            }

            else -> setImageWith(R.drawable.uma_ic_volume_mute)
        }
    }

}
