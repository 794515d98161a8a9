// Part of the stand-in for the ru.evtatia.sdk.gui UI SDK's buttons (an outside library that no registry
// serves and the tree lacks): the SDK's ym_Button attributes, shared by the stand-in buttons.
package ru.evtatia.sdk.gui.widget.button

import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import ru.evtatia.sdk.gui.gui.R

/** Takes ym_text, ym_icon (drawn at the start) and ym_enabled from XML or style. */
internal fun AppCompatButton.applyButtonAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
    val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ym_Button, defStyleAttr, 0)
    a.getText(R.styleable.ym_Button_ym_text)?.let { text = it }
    a.getDrawable(R.styleable.ym_Button_ym_icon)
        ?.let { setCompoundDrawablesWithIntrinsicBounds(it, null, null, null) }
    isEnabled = a.getBoolean(R.styleable.ym_Button_ym_enabled, true)
    a.recycle()
}
