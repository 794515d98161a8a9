// Stand-in for HorizontalProgressBar of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): a plain horizontal (determinate)
// ProgressBar.
package ru.evtatia.sdk.gui.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

open class HorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr)
