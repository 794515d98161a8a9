/*
 * A horizontal layout that pairs an icon with a text label and starts invisible. Its properties
 * delegate straight to the inflated child views. setColoredImage and tint apply one colour to both
 * the label text and the icon, so the two stay matched.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import tech.galvatix.player.databinding.UmaImageLabelViewBinding
import tech.galvatix.player.internal.core.extension.lazy.uLazy

open class UmaImageLabelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflates and attaches the child views to this layout on the first read of binding.value, so
     * the first property or method call triggers inflation.
     */
    private val binding: Lazy<UmaImageLabelViewBinding> = uLazy {
        UmaImageLabelViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * These properties forward to the icon or label child; neither keeps its own state.
     */
    var adjustViewBounds: Boolean
        get() = binding.value.umaImageView.adjustViewBounds
        set(value) {
            binding.value.umaImageView.adjustViewBounds = value
        }
    var label: String
        get() = binding.value.umaButtonText.text.toString()
        set(value) {
            binding.value.umaButtonText.text = value
        }
    var scaleType: ImageView.ScaleType
        get() = binding.value.umaImageView.scaleType
        set(value) {
            binding.value.umaImageView.scaleType = value
        }

    init {
        orientation = HORIZONTAL
        // Stays hidden until a caller changes visibility.
        visibility = INVISIBLE
    }

    fun hideText() {
        binding.value.umaButtonText.isVisible = false
    }

    fun showText() {
        binding.value.umaButtonText.isVisible = true
    }

    /**
     * Colours the text and the icon with the same value, white by default.
     */
    fun setColoredImage(@DrawableRes resId: Int, @ColorInt iconColor: Int = Color.WHITE) {
        binding.value.umaButtonText.setTextColor(iconColor)
        binding.value.umaImageView.run {
            setImageResource(resId)
            setColorFilter(iconColor)
        }
    }

    /**
     * A null colour leaves both the text and the icon unchanged.
     */
    fun tint(@ColorInt color: Int?) {
        color?.let {
            binding.value.umaButtonText.setTextColor(it)
            binding.value.umaImageView.tint(it)
        }
    }
}
