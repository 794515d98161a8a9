// Stand-in for BaseCardView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry
// serves and the tree lacks): the SDK's card base, a plain androidx CardView.
package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

open class BaseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr)
