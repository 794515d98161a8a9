/*
 * A plain AppCompat text view that serves as each filled tab's custom view and takes its style
 * from its themed context.
 */
package gpm.tnt_premier.featureBase.ui.view.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

public class TabViewFilled @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr)
