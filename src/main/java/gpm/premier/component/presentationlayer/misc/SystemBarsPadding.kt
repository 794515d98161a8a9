package gpm.premier.component.presentationlayer.misc

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads this view by the system bars' insets on every side, so its content stays clear of the status
 * and navigation bars. The padding follows each new insets dispatch; the insets are passed on
 * unconsumed.
 */
fun View.addSystemBarsPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
