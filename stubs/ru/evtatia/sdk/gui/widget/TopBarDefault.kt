// Stand-in for TopBarDefault of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): the default top bar of the SDK's screens,
// a plain AppCompat Toolbar.
package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

open class TopBarDefault @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr)
