/*
 * Horizontal header row with a title and an arrow made of an image and a text view, configured
 * from XML attributes in init. Setting onArrowClick also shows or hides the arrow. The arrow text,
 * and the title when clickable, forward clicks to the arrow image, whose listener calls
 * onArrowClick.
 */
package gpm.tnt_premier.featureBase.ui.view.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ViewSectionHeaderBinding
import gpm.tnt_premier.featureBase.ui.extensions.show

class SectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the property setters called there can already reach the views.
     */
    private val binding = ViewSectionHeaderBinding.inflate(LayoutInflater.from(context), this)

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var isTextClickable: Boolean = false
        set(value) {
            field = value
            if (value) {
                // A later assignment installs this direct call, which, unlike the init listener,
                // does not check isArrowVisible.
                binding.tvTitle.setOnClickListener { onArrowClick?.invoke() }
            } else {
                binding.tvTitle.setOnClickListener(null)
            }
        }

    var isArrowVisible: Boolean = true
        set(value) {
            field = value
            binding.ivArrow.show(value)
            binding.tvArrow.show(value)
        }

    var onArrowClick: (() -> Unit)? = null
        set(value) {
            field = value
            // A null callback hides the arrow; assigning one shows it.
            isArrowVisible = value != null
        }

    init {
        orientation = HORIZONTAL
        context.obtainStyledAttributes(attrs, R.styleable.SectionHeaderView, 0, 0).apply {
            title = getString(R.styleable.SectionHeaderView_shTitle)
            // When the title is clickable, the listener installed below replaces the one set here.
            // Without the attribute the title stays clickable; only an explicit false turns it off.
            isTextClickable = getBoolean(R.styleable.SectionHeaderView_shTextClickable, true)
            recycle()
        }
        binding.ivArrow.setOnClickListener { onArrowClick?.invoke() }
        binding.tvArrow.setOnClickListener { binding.ivArrow.performClick() }
        if (isTextClickable) {
            // Clicks through the arrow image only while the arrow is visible, so a hidden arrow
            // leaves the title inert.
            binding.tvTitle.setOnClickListener {
                if (isArrowVisible) {
                    binding.ivArrow.performClick()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
