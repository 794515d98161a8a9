package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * The app's PIN / one-time code field, as the layouts and bindings name it: the pinview library's
 * PinView (cells, item count, line colours) under the uikit package.
 */
class PinView : com.chaos.view.PinView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
