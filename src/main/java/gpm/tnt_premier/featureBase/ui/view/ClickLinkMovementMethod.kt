/*
 * Link movement method that passes the URL of a tapped URLSpan to onLinkClicked in place of the
 * default link handling, and leaves every other touch to LinkMovementMethod.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickLinkMovementMethod(
    val onLinkClicked: (url: String) -> Unit
) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            // Maps the touch from view to layout coordinates by subtracting padding and adding
            // scroll; e.g. x 120, left padding 16 and scrollX 0 give 104.
            var cx = x
            cx -= widget.totalPaddingLeft
            var cy = y
            cy -= widget.totalPaddingTop
            cx += widget.scrollX
            cy += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(cy)
            val off = layout.getOffsetForHorizontal(line, cx.toFloat())
            val links = buffer.getSpans(off, off, URLSpan::class.java)

            if (links.isNotEmpty()) {
                // When spans overlap at the offset, only the first span's URL is reported, and
                // returning true consumes the event.
                val link = links[0].url
                onLinkClicked(link)
                return true
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
