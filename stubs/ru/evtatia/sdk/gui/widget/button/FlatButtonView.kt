// Stand-in for FlatButtonView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): a plain button that takes the SDK's ym_Button attributes (ym_text, ym_icon,
// ym_enabled) from XML or style.
package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import ru.evtatia.sdk.gui.gui.R

open class FlatButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ym_Button, defStyleAttr, 0)
        a.getText(R.styleable.ym_Button_ym_text)?.let { text = it }
        a.getDrawable(R.styleable.ym_Button_ym_icon)
            ?.let { setCompoundDrawablesWithIntrinsicBounds(it, null, null, null) }
        isEnabled = a.getBoolean(R.styleable.ym_Button_ym_enabled, true)
        a.recycle()
    }
}
