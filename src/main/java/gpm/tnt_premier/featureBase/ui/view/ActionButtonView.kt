/*
 * Custom button frame that inflates its own layout and lets callers drive the title, icon, click
 * handling and a loading spinner through properties. Each setter pushes its value into the bound
 * views at once. XML attributes seed the title, icon and title color during construction. The
 * state property hands the view to an ActionButtonState, which sets visibility, iconRes and
 * isLoading together.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ViewActionButtonBinding
import gpm.tnt_premier.featureBase.ui.extensions.drawable
import gpm.tnt_premier.featureBase.ui.extensions.onAttrs
import gpm.tnt_premier.featureBase.ui.extensions.show

class ActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewActionButtonBinding = ViewActionButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var icon: Drawable? = null
        set(value) {
            field = value
            binding.ivIcon.setImageDrawable(value)
        }

    /**
     * This property and icon both write the same ImageView, so whichever is set last is what
     * shows.
     */
    @DrawableRes
    var iconRes: Int = 0
        set(value) {
            field = value
            binding.ivIcon.setImageResource(value)
        }

    /**
     * True shows the progress bar and hides both the icon and the content container; false
     * reverses all three.
     */
    var isLoading: Boolean = false
        set(value) {
            field = value
            binding.progressBar.show(value, false)
            binding.ivIcon.show(!value, false)
            binding.vContainer.show(!value, false)
        }

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    /**
     * Null falls back to the text_gray_light color instead of keeping the previous color.
     */
    var titleColor: Int? = null
        set(value) {
            field = value
            binding.tvTitle.setTextColor(value ?: ContextCompat.getColor(context, R.color.text_gray_light))
        }

    /**
     * The panel gets a listener only once this is assigned; the default empty lambda is never
     * attached.
     */
    var onClick: () -> Unit = {}
        set(value) {
            field = value
            binding.panel.setOnClickListener { value() }
        }

    /**
     * Only the panel's enabled flag changes; the icon and title views are left alone.
     */
    var isActionEnabled: Boolean = true
        set(value) {
            field = value
            binding.panel.isEnabled = value
        }

    /**
     * The Default initializer does not run this setter, so apply runs only on later assignments.
     */
    var state: ActionButtonState = ActionButtonState.Default
        set(value) {
            field = value
            value.apply(this)
        }

    init {
        onAttrs(attrs, R.styleable.ActionButton) {
            title = getString(R.styleable.ActionButton_ab_title)
            icon = getDrawable(R.styleable.ActionButton_ab_icon)
            titleColor = getColor(R.styleable.ActionButton_ab_titleColor, resources.getColor(R.color.text_gray_light))
        }
        // Apply the initial visibility of progress, icon and content
        isLoading = isLoading
    }

    /**
     * Child views added to this layout go into vContainer, so they hide and show with it when
     * isLoading changes.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        binding.vContainer.addView(child, index, params)
    }

    fun setIcon(iconRes: Int) {
        icon = context?.drawable(iconRes)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
