package valvovia

import android.view.Window
import android.view.WindowManager

import androidx.annotation.DoNotInline

open class CutoutModeApi28 : WindowCutoutBase() {
    @DoNotInline
    override fun setLayoutInDisplayCutoutMode(window: Window) {
        // Lets the window extend into the display cutout on the short edges, in any orientation.
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
