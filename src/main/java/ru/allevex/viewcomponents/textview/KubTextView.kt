/*
 * A TextView whose typography can come from an XML styleToken attribute when it is inflated, or
 * from a TypographyToken set in code. Both paths apply the style through applyTextStyle.
 */
package ru.allevex.viewcomponents.textview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ru.allevex.tokens.typography.TypographyToken
import ru.allevex.tokens.typography.applyTextStyle
import ru.allevex.viewcomponents.R

@SuppressLint("PrivateResource")
class KubTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : TextView(context, attributeSet, defStyleAttr, defStyleRes) {

    init {
        context.obtainStyledAttributes(
            attributeSet, R.styleable.KubTextView, 0,0
        ).apply {
            // -1 means the attribute is absent. An id that matches no StyleTokens entry is
            // ignored, and the text keeps its default style.
            getInt(R.styleable.KubTextView_styleToken, -1).let { id ->
                if (id != -1) {
                    StyleTokens.entries.find { it.id == id }?.token?.let {
                        applyTextStyle(it)
                    }
                }
            }
            // The TypedArray is recycled after it is read and must not be used afterwards.
            recycle()
        }
    }

    fun applyStyleToken(styleToke: TypographyToken) {
        applyTextStyle(styleToke)
    }
}
