/*
 * Writes an argument into two Compose states, with kind choosing how: a layout's size, or a loaded
 * Drawable or Bitmap wrapped as a painter.
 */
package valvovia

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.LayoutCoordinates

import com.google.accompanist.drawablepainter.DrawablePainter

class PainterCallback(private val state1: MutableState<Any?>, private val state2: MutableState<Any?>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val layoutCoordinates = p1 as LayoutCoordinates
                // Kind 0 stores the height in state1 and the width in state2, both as Int pixels.
                state1.value = layoutCoordinates.size.height
                state2.value = layoutCoordinates.size.width
            }
            1 -> {
                val drawable = p1 as Drawable?
                state1.value = false
                // A null image still sets state1 to false but leaves the previous painter in
                // state2.
                if (drawable != null) {
                    state2.value = DrawablePainter(drawable)
                }
            }
            else -> {
                val bitmap = p1 as Bitmap?
                state1.value = false
                if (bitmap != null) {
                    state2.value = BitmapPainter(bitmap.asImageBitmap())
                }
            }
        }
    }
}
