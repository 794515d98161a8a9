package gpm.premier.component.presentationlayer.misc

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the top of this view by the system bars' top inset (the status bar), so its content starts
 * below it when the window draws behind the system bars; the other paddings stay as they are. The
 * padding follows each new insets dispatch; the insets are passed on unconsumed.
 */
fun View.addSystemTopPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, bars.top, view.paddingRight, view.paddingBottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
