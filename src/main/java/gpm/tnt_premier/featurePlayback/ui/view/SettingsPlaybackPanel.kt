/*
 * An overlay that holds one settings view at a time, pinned to its end edge at a fixed width. The
 * view is swapped each time settingsView is set. The settings view consumes its touches, so only
 * taps elsewhere reach the overlay's click listener and outsideClickListener.
 */
package gpm.tnt_premier.featurePlayback.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import gpm.tnt_premier.featureBase.ui.extensions.dimen
import gpm.tnt_premier.featurePlayback.R

class SettingsPlaybackPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var settingsView: View? = null
        set(value) {
            // Removing the previous view first keeps at most one attached; setting null removes it
            // and adds nothing.
            removeView(field)
            value?.let { addView(it) }

            value?.layoutParams = LayoutParams(
                context.dimen(R.dimen.settings_panel_width),
                LayoutParams.MATCH_PARENT,
                Gravity.END
            )

            // Consuming every touch stops taps inside the panel from reaching the overlay's
            // outside-click handler.
            value?.setOnTouchListener { _, _ -> true }

            field = value
        }

    var outsideClickListener: (() -> Unit)? = null

    init {
        setOnClickListener {
            outsideClickListener?.invoke()
        }
    }
}
