/*
 * A toolbar menu item frame that moves children added after inflation into an inner container and
 * forwards clicks on that container to a replaceable callback.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import gpm.tnt_premier.featureBase.databinding.ViewToolbarMenuItemBinding
import gpm.tnt_premier.featureBase.ui.extensions.show

class ToolbarMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyle) {

    private companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding = ViewToolbarMenuItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /** Видимость содержимого разметки, которая будет в container. */
    var isVisible: Boolean = false
        set(value) {
            field = value
            show(value)
        }

    var onClick: (() -> Unit)? = null
        set(value) {
            field = value
            // Even a null callback installs a listener, so the container stays clickable and a
            // click does nothing.
            binding.menuItemContainer.setOnClickListener { value?.invoke() }
        }

    /**
     * Only this view's own layout goes into the frame itself; every later child, such as one
     * declared for this view in XML, goes into menuItemContainer with its index and params.
     */
    @Suppress("SENSELESS_COMPARISON")
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // binding is still null while its own layout is being inflated into this frame.
        if (binding == null) super.addView(child, index, params)
        else binding.menuItemContainer.addView(child, index, params)
    }

}
