// Stand-in for SecondaryButtonView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): a plain button that takes the SDK's ym_Button attributes (ym_text, ym_icon,
// ym_enabled) from XML or style.
package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class SecondaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        applyButtonAttributes(attrs, defStyleAttr)
    }
}
