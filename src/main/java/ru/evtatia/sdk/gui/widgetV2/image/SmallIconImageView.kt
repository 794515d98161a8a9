/*
 * Subclasses IconImageView only to default its style to the list icon style.
 */
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R

/**
 * JvmOverloads provides the two-argument constructor that XML inflation needs.
 */
class SmallIconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ym_ListIconImageView_Style
) : IconImageView(context, attrs, defStyleAttr)
