/*
 * Lets the link spans in a checkbox label be tapped without toggling the box. onTouchEvent maps a
 * touch inside the text area to a character offset, highlights the first ClickableSpan there on
 * press and fires it on release, consuming both events; touches elsewhere fall through to normal
 * checkbox handling. setText keeps spannable input in a spannable buffer so the spans stay
 * reachable.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.CheckBox

class CheckBoxWithLink : CheckBox {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var onClickLinkListener: ((String) -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val text = text
        if (text is Spannable) {
            if (event.x >= totalPaddingLeft && event.x <= width - totalPaddingRight) {
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    var x = event.x.toInt()
                    var y = event.y.toInt()
                    // Converts view coordinates into layout coordinates by removing padding and
                    // adding scroll, so the offset lookup matches the laid-out text.
                    x -= totalPaddingLeft
                    y -= totalPaddingTop
                    x += scrollX
                    y += scrollY
                    val layout = layout
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    val links = text.getSpans(off, off, ClickableSpan::class.java)
                    if (links.isNotEmpty()) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            Selection.setSelection(
                                text, text.getSpanStart(
                                    links[0]
                                ), text.getSpanEnd(links[0])
                            )
                        } else if (action == MotionEvent.ACTION_UP) {
                            // A set listener takes over URL spans and gets the span's URL;
                            // otherwise the span handles the click itself.
                            if (onClickLinkListener != null && links[0] is URLSpan) {
                                onClickLinkListener!!.invoke((links[0] as URLSpan).url)
                            } else {
                                links[0].onClick(this)
                            }
                        }
                        // Consuming the event keeps the checkbox from toggling when a link is hit.
                        return true
                    } else {
                        // No link under the touch: clear any highlight and let the checkbox react
                        // as usual.
                        Selection.removeSelection(text)
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text is Spannable) {
            // Forces a spannable buffer so the Spannable check in onTouchEvent sees the spans.
            super.setText(text, BufferType.SPANNABLE)
        } else {
            super.setText(text, type)
        }
    }
}
