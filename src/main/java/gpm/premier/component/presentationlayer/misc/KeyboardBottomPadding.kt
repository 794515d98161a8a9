package gpm.premier.component.presentationlayer.misc

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads [target]'s bottom by the keyboard's height while the keyboard shows (none when it is hidden),
 * so the content at the bottom of a dialog stays above it. Follows each insets dispatch to this view
 * (a dialog window's decor view); the view's own insets handling runs first and the insets are passed
 * on unconsumed.
 */
fun View.addKeyboardBottomPadding(target: View) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val result = ViewCompat.onApplyWindowInsets(view, insets)
        target.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        result
    }
    ViewCompat.requestApplyInsets(this)
}
