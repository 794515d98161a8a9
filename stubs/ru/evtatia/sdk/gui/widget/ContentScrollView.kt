// Stand-in for ContentScrollView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): the scrolling container of dialog and
// bottom sheet content, a plain NestedScrollView.
package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class ContentScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
