/*
 * Adapts the shared processing view for TV by keeping its layout in a stored resource and managing
 * focus and a placeholder image across its states. Showing progress makes the inner focus target
 * non-focusable. Showing actions reveals the image and moves focus into the action container, and
 * hiding hides the image again.
 */
package one.premier.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView
import valvovia.views.FocusViews

/**
 * [ProcessingLargeView] для ТВ, управляющий фокусом и картинкой-заглушкой.
 */
class TvProcessingLargeView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyle: Int = 0,
    defaultStyleResource: Int = 0,
) : ProcessingLargeView(context, attributes, defaultStyle, defaultStyleResource) {

    /**
     * Resolved once, on first use in init, so the child count at that moment decides the result.
     * With any count other than two it stays null, and the focus calls below do nothing.
     */
    private val focusTarget: View? by lazy {
        if (childCount != 2) {
            null
        } else {
            FocusViews.focusableChild(this)
        }
    }

    private val placeholderImage: ImageView? by lazy {
        findViewById(R.id.load_long_time)
    }

    @LayoutRes
    private var layoutRes = R.layout.view_processing_action_tv

    init {
        placeholderImage?.visibility = View.GONE

        focusTarget?.isFocusable = false
    }

    @LayoutRes
    override fun processingLayout(): Int {
        return layoutRes
    }

    override fun showProgress() {
        focusTarget?.isFocusable = false

        super.showProgress()
    }

    override fun setProcessingLayout(@LayoutRes layoutRes: Int) {
        this.layoutRes = layoutRes
    }

    override fun showActions(title: String?, actions: List<*>) {
        // The super call runs first so the actions already sit in the container before the image
        // and focus steps use it.
        super.showActions(title, actions)

        placeholderImage?.visibility = View.VISIBLE

        // Переносим фокус на действия, если он был внутри виджета
        if (container().childCount != 0 && hasFocus()) {
            FocusViews.focusableChild(container()).requestFocus()
        }
    }

    override fun hide(skipData: Boolean) {
        placeholderImage?.visibility = View.GONE

        super.hide(skipData)
    }
}
