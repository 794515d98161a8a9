/*
 * Treats any non-blank text as HTML, replacing each link that has a non-blank URL with a clickable
 * span that reports to onSpanClickListener and dropping links with blank URLs. The first time the
 * view gains focus it sends one D-pad down key event through its own input connection and then
 * removes its focus listener.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

import kotlin.jvm.JvmOverloads

class TvHtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Created lazily, on the first focus gain, which is its only use.
     */
    private val inputConnectionLazy: Lazy<BaseInputConnection> = lazy {
        BaseInputConnection(this, true)
    }

    var onSpanClickListener: IListener? = null

    init {
        setOnFocusChangeListener { _, hasFocus ->
            // при получении фокуса один раз отправляем нажатие «вниз»
            if (hasFocus) {
                getInputConnection().sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
                // Clearing the listener makes the key event fire once per view, not on every focus
                // gain.
                onFocusChangeListener = null
            }
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null or blank text skips parsing and is passed on as is, leaving focusability and
        // movement method unchanged.
        val spanText = if (!text.isNullOrBlank()) {
            val spannable = HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            val spanned = spannable?.let {
                // The builder copy carries the same span objects, so the positions of spans found
                // on the parsed text can be read from it and replaced in place.
                SpannableStringBuilder(spannable).apply {
                    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
                        if (!span.url.isNullOrBlank()) {
                            val spanStart = getSpanStart(span)
                            val spanEnd = getSpanEnd(span)
                            removeSpan(span)
                            // The click wraps the captured URL in HtmlLinkSpan; with no listener
                            // set, a click does nothing.
                            setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    onSpanClickListener?.onSpanClick(HtmlLinkSpan(span.url))
                                }
                            }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } else {
                            removeSpan(span)
                        }
                    }
                }
            }
            isFocusable = true
            movementMethod = LinkMovementMethod.getInstance()
            spanned
        } else text
        super.setText(spanText, type)
    }

    private fun getInputConnection(): BaseInputConnection = inputConnectionLazy.value

    fun interface IListener {
        fun onSpanClick(span: HtmlLinkSpan)
    }
}
