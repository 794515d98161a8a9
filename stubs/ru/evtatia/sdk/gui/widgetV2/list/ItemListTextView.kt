// Stand-in for ItemListTextView of the ru.evtatia.sdk.gui UI SDK (an outside library that no
// registry serves and the tree lacks): a list item text view; okIconColor and closeIconColor are
// the tints of its ok and close icons (ItemListOkIconProvider, ItemListCloseIconProvider), the
// SDK's success and alert colours unless set.
package ru.evtatia.sdk.gui.widgetV2.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R

open class ItemListTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @ColorInt
    var okIconColor: Int = ContextCompat.getColor(context, R.color.color_success)

    @ColorInt
    var closeIconColor: Int = ContextCompat.getColor(context, R.color.color_alert)
}
