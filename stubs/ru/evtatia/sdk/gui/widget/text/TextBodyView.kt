// Stand-in for TextBodyView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): a plain text view; android:text and the other TextView attributes of the layouts
// are handled by AppCompatTextView.
package ru.evtatia.sdk.gui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class TextBodyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
