// Stand-in for CirclePageIndicator of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry
// serves and the tree lacks): the SDK's row-of-dots pager indicator; callers only look it up as a view.
package ru.evtatia.sdk.gui.widget.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
